// Stand-ins for gRPC's channel providers, their loader and order, builders and channels.
package H5

import java.util.ServiceLoader
import java.util.concurrent.TimeUnit

abstract class U_2 {
    /** Whether the provider can be used here. */
    abstract fun b(): Boolean

    /** Its priority, from 0 to 10. */
    abstract fun c(): Int

    abstract fun a(target: String): T_2
}

/** A transport that is always available. */
class DirectChannelProvider : U_2() {
    override fun b() = true
    override fun c() = 5
    override fun a(target: String) = T_2(target)
}

/** The priority accessor of providers, which the loader is handed; the registry orders them with V_2. */
class j(kind: Int)

/** The lower priority first. */
class V_2 : Comparator<U_2> {
    override fun compare(x: U_2, y: U_2) = x.c().compareTo(y.c())
}

/**
 * Here k ignores priority and returns the available providers unsorted, whereas gRPC's loader
 * sorts them by priority, highest first.
 */
object e_2 {
    /** The available providers among [candidates] and those that the ServiceLoader finds. */
    @JvmStatic
    fun <T : U_2> k(type: Class<T>, candidates: List<Class<*>>, loader: ClassLoader, priority: j): List<T> =
        (ServiceLoader.load(type, loader) + candidates.map { type.cast(it.getDeclaredConstructor().newInstance()) }).filter { it.b() }
}

class T_2(private val target: String) {
    private var keepAliveUnit: TimeUnit? = null

    /** Sets the unit of the keep-alive time. */
    fun b(unit: TimeUnit) = apply { keepAliveUnit = unit }

    fun a() = S_2(target, keepAliveUnit)
}

open class S_2(val target: String, val keepAliveUnit: TimeUnit?)
