// Stand-in for the IronSource SDK's store data.
package com.ironsource

class x5
