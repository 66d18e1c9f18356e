// Stand-in for the KP ad player's async task: it logs its call.
package com.kpadplayer.general.utils

import android.util.Log

class KPAsyncTask { companion object { fun a(task: KPAsyncTask?, result: Any?) = Log.i("KPAdPlayer", "KPAsyncTask.a($task, $result)") } }
