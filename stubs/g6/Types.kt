// Stand-ins for the InMobi ads SDK's ad unit types.
package g6

class a_2

class l_2
