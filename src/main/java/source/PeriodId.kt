/*
 * An adGroupIndex of -1 marks a content period; any other value marks an ad.
 */
package source

/** A period of a timeline; one in an ad group is an ad. */
data class PeriodId(val uid: Any, val adGroupIndex: Int = -1) {
    fun isAd() = adGroupIndex != -1
}
