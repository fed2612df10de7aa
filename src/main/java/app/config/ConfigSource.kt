/*
 * Implements many callback interfaces in one class and picks behaviour by an integer tag fixed at
 * construction. Only zza reads the tag, and the other overrides act the same for every instance.
 * get builds a scheduler configuration that uses a tag-11 instance as its clock, and that clock's
 * getTime returns System.currentTimeMillis. The companion object holds one shared instance for
 * each of tags 19 to 29, along with helpers that parse a path from text and build a one-segment
 * line Path.
 */
package app.config

import android.content.Context
import android.graphics.Path
import app.components.RegisteredComponent
import app.dynamite.SelectionResult
import app.dynamite.VersionChecker
import app.dynamite.VersionPolicy
import app.events.EventCallback
import app.files.FilePath
import app.files.TextBuffer
import app.inject.Provider
import app.local.TaggedAction
import app.paths.PathParser
import app.pools.Resetter
import app.scheduling.ConfigValue
import app.scheduling.SchedulerConfig
import app.scheduling.SchedulerFlag
import app.shared.StringLookup
import app.shared.ValueSupplier
import app.time.Clock
import app.transport.Priority
import com.google.android.gms.internal.measurement.zzoz
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpo
import com.google.android.gms.internal.measurement.zzqy
import com.google.firebase.components.ComponentRegistrar
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

open class ConfigSource : Resetter, EventCallback, Provider, VersionPolicy, Clock, com.bumptech.glide.manager.g_2,
    com.bumptech.glide.manager.l_2, com.google.android.gms.common.api.internal.w_2, ValueSupplier, StringLookup {

    // Wraps the factory of every named component so that its creation goes through TaggedAction.
    fun wrapComponents(registrar: ComponentRegistrar): List<RegisteredComponent> {
        // A new list is built, so the registrar's own component list is never changed, and the
        // output keeps the input order.
        val updatedComponents = ArrayList<RegisteredComponent>()

        (registrar.components as List<RegisteredComponent>).forEach { component ->
            var newComponent = component
            val serviceName = newComponent.name

            // A component whose name is null is passed through as it is, without wrapping.
            serviceName?.let { s ->
                val updatedFactory = TaggedAction(10, s, newComponent)
                // The copy keeps every field of the original except the factory, which becomes the
                // TaggedAction holding the original component.
                newComponent = RegisteredComponent(s, newComponent.providedInterfaces, newComponent.dependencies, newComponent.instantiation, newComponent.type, updatedFactory, newComponent.publishedEvents)
            }

            updatedComponents.add(newComponent)
        }

        return updatedComponents
    }

    /**
     * Selects the branch taken in zza; values from 20 to 28 have their own branch and any other
     * value falls to the default.
     */
    val tag: Int

    constructor(`object`: Int) {
        this.tag = `object`
    }

    /**
     * Empties the list in place rather than replacing it; a result that is not a MutableList makes
     * the cast throw.
     */
    override fun reset(result: Any?) {
        val list = result as MutableList<Any>
        list.clear()
    }

    /**
     * Always returns null, whatever the arguments.
     */
    override fun lookup(description: String?, destination: String?): String? {
        return null
    }

    override fun get(): Any {
        // The clock passed to SchedulerConfig; its getTime returns the wall-clock time in
        // milliseconds.
        val clock = ConfigSource(11)
        val map = HashMap<Priority, ConfigValue>()
        val defaultPriority = Priority.DEFAULT
        val defaultFlags = Collections.emptySet<SchedulerFlag>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        // 30000 ms is 30 seconds and 86400000 ms is 24 hours; DEFAULT gets no flags.
        map.put(defaultPriority, ConfigValue(30000L, 86400000L, defaultFlags))
        val highestPriority = Priority.HIGHEST
        val highestFlags = Collections.emptySet<SchedulerFlag>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        // HIGHEST starts from 1000 ms, one second, with the same 24-hour second value and no
        // flags.
        map.put(highestPriority, ConfigValue(1000L, 86400000L, highestFlags))
        val lowPriority = Priority.VERY_LOW
        if (Collections.emptySet<SchedulerFlag>() == null) {
            throw NullPointerException("Null flags")
        }
        // VERY_LOW is the only priority given a flag, DEVICE_IDLE, in a set that cannot be
        // modified.
        val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulerFlag.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        map.put(lowPriority, ConfigValue(86400000L, 86400000L, idleFlags))
        // Only three priorities are put in the map, so any further Priority value makes
        // construction fail here.
        if (map.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulerConfig(clock, map)
    }

    override fun onEvent(description: Int, typeParameter: Serializable?) {

    }

    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun zza(): Any {
        when(tag) {
            // Returns the value of a static call chosen by the tag; tags 24 and 28 convert their
            // result to Int, and tag 29 or any other value uses zzpc.zzS.
            20-> return zzpo.zzb()
            21-> return zzpc.zzb()
            22-> return zzqy.zza()
            23-> return zzoz.zza()
            24-> return zzpc.zzak().toInt()
            25-> return zzpc.zzau()
            26-> return zzpc.zzN()
            27-> return zzpc.zzU()
            28-> return zzpc.zzK().toInt()
            else->return zzpc.zzS()
        }
    }
    
    /**
     * Calls onStart on the listener at once, when it is added.
     */
    override fun g(liferatherdialog: com.bumptech.glide.manager.h) {
        liferatherdialog.onStart()
    }

    override fun h(lifecycleListener: com.bumptech.glide.manager.h) {

    }

    override fun release() {

    }

    /**
     * Prefers the local module: any nonzero local version gives selection -1, and the remote
     * version is never asked for.
     */
    override fun selectModule(context: Context?, providerPackageName: String?, checker: VersionChecker): SelectionResult {
        val result = SelectionResult()
        result.localVersion = checker.getLocalVersion(context, providerPackageName)
        if (result.localVersion != 0) {
            result.selection = -1
        } else {
            // The remote version is stored whatever its value, and only a nonzero one sets
            // selection to 1; otherwise selection stays as SelectionResult was constructed.
            if (checker.getRemoteVersion(context, providerPackageName, true).also { result.remoteVersion = it } != 0) {
                result.selection = 1
            }
        }
        return result
    }

    companion object{
        val configTag19= ConfigSource(19)

        fun fromFile(file: File): FilePath {
            // Turns the File into its path string, then parses it with false as the flag.
            return fromText(file.toString(), false)
        }

        fun fromText(lines: String, context: Boolean): FilePath {
            // The text is written into the buffer as UTF-8 before PathParser reads it back to
            // build the FilePath.
            val buffer = TextBuffer()
            buffer.writeUtf8(lines)
            return PathParser.toPath(buffer, context)
        }

        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // Builds a single straight segment from the start point to the end point.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /**
         * Shared instances, one per tag, so callers reuse them instead of constructing new ones.
         */
        val configTag20= ConfigSource(20)
        val configTag21= ConfigSource(21)
        val configTag22= ConfigSource(22)
        val configTag23= ConfigSource(23)
        val configTag24= ConfigSource(24)
        val configTag25= ConfigSource(25)
        val configTag26= ConfigSource(26)
        val configTag27= ConfigSource(27)
        val configTag28= ConfigSource(28)
        val configTag29= ConfigSource(29)
    }

}
