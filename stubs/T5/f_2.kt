// Stand-in for an image library's image.
package T5

class f_2
