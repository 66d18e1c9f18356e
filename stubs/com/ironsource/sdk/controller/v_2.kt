// Stand-in for the IronSource SDK's web controller: it logs its call.
package com.ironsource.sdk.controller

import com.ironsource.log

class v_2 { companion object { fun f(controller: v_2?, message: String?) = log("v_2.f", controller, message) } }
