// Stand-in for the Firebase timestamp.
package s3

import java.util.Date

class p_2(val date: Date)
