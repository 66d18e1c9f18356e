// Stand-ins for Google Play services' exceptions.
package com.google.android.gms.common

/**
 * Both take no arguments and carry no code, unlike the Play services classes, which hold an error
 * or connection status code.
 */
class GooglePlayServicesNotAvailableException : Exception()

class GooglePlayServicesRepairableException : Exception()
