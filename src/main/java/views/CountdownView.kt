/*
 * A frame holding one text label, added as its child when the view is built.
 */
package views

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

class CountdownView(context: Context) : FrameLayout(context) {
    val label = TextView(context).also(::addView)
}
