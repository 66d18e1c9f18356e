/*
 * Holds one renderer reference of any type, which may be null.
 */
package renderers

class RendererHolder(val renderer: Any?)
