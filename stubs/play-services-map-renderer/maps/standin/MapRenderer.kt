/*
 * Stand-in for Google Play services' map renderer: the part of Google Maps that the served
 * play-services-maps SDK loads from the Play services APK (its creator, CreatorImpl, and the map
 * delegates it makes). The host here has no Play services, so no SupportMapFragment ever got a map.
 * This renderer draws nothing: the map is a plain view of one colour, the camera goes where it is
 * moved (at once; a flat projection around the view's centre, 256 px per world width at zoom 0),
 * markers and circles are plain records of what the app set on them (the map keeps the markers the app
 * has not removed, which markers() lists), and what the app sets on the map (type, settings, listeners,
 * info window adapter) is kept and used where the app's calls reach:
 * a camera move reports its end and the camera's idle, a marker's info window is the adapter's view,
 * a tap on the map or on that window reaches the click listeners. The program run and the tests
 * call install(); the app never does (on a phone Play services provide the real renderer).
 */
package maps.standin

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzl
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.internal.zzad
import com.google.android.gms.maps.internal.zzan
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzi
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.WeakHashMap
import kotlin.math.pow

object MapRenderer {

    private const val TAG = "MapRenderer"
    private const val MAP_COLOUR = 0xFFCFE3C4.toInt()

    /** The SDK's names for the marker's and the circle's getters, setters, equals and hashCode, with the field they read or write. */
    private val MARKER_FIELDS = mapOf(
        "zzj" to "position", "zzw" to "position", "zzm" to "title", "zzA" to "title", "zzt" to "icon", "zzE" to "equals", "zzg" to "hashCode")
    private val CIRCLE_FIELDS = mapOf(
        "zzk" to "center", "zzo" to "center", "zzd" to "radius", "zzr" to "radius", "zzy" to "equals", "zzi" to "hashCode")

    /** The maps made, held weakly: a map goes with its screen. */
    private val maps: MutableSet<StandInMap> = Collections.newSetFromMap(WeakHashMap())

    /** Where the markers are on [screen]'s map that the app has not removed, in the order added. */
    @JvmStatic
    fun markers(screen: Context): List<LatLng> = maps.filter { it.view.context === screen }.flatMap { map -> map.markers.map { it.zzj() } }

    /** Hands this renderer to the SDK where it keeps the creator it loaded from Play services (zzcc's one static field of that type). */
    @JvmStatic
    fun install() {
        zzcc::class.java.declaredFields.single { it.type == zzf::class.java }.apply { isAccessible = true }.set(null, creator)
    }

    private val creator: zzf = standIn(zzf::class.java) { name, args ->
        when (name) {
            "zze" -> standIn(ICameraUpdateFactoryDelegate::class.java) { update, args ->
                if (update == "newLatLngZoom") ObjectWrapper.wrap(CameraPosition(args[0] as LatLng, args[1] as Float, 0f, 0f)) else null
            }
            "zzj" -> standIn(com.google.android.gms.internal.maps.zzi::class.java) { kind, args -> ObjectWrapper.wrap(args.firstOrNull() ?: kind) }
            "zzf" -> mapFragment(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Context)
            else -> null
        }
    }

    /** A map fragment's delegate: its view is the map's, and the map is handed over on the main thread once asked for. */
    private fun mapFragment(context: Context): IMapFragmentDelegate {
        val map = StandInMap(context).also(maps::add)
        return standIn(IMapFragmentDelegate::class.java) { name, args ->
            when (name) {
                "onCreateView" -> ObjectWrapper.wrap(map.view.apply { (parent as? FrameLayout)?.removeView(this) })
                "getMapAsync" -> map.main.post { (args[0] as zzat).zzb(map.delegate) }
                "getMap" -> map.delegate
                "isReady" -> true
                else -> null
            }
        }
    }

    /** A marker or a circle: a plain record of [values], read and written under the SDK's names in [fields] (also its equals and hashCode); [act] answers its other calls. */
    private fun <T : Any> shape(type: Class<T>, fields: Map<String, String>, values: HashMap<String, Any?>, act: (T, String) -> Any?): T {
        lateinit var shape: T
        shape = standIn(type) { name, args ->
            when (val field = fields[name]) {
                null -> act(shape, name)
                "equals" -> args[0] === shape
                "hashCode" -> System.identityHashCode(shape)
                else -> record(values, field, args)
            }
        }
        return shape
    }

    /** Keeps a setter's one value under [key] and answers a getter's call with what [key] holds. */
    private fun record(values: MutableMap<String, Any?>, key: String, args: Array<out Any?>): Any? {
        if (args.size == 1) values[key] = args[0]
        return values[key]
    }

    /** setX, getX and isX read and write X. */
    private fun key(name: String) = name.replace(Regex("^(set|get|is)"), "")

    /** [type] answered by [answer] (a method's name and arguments); an answer of null reads as the return type's empty value. */
    private fun <T> standIn(type: Class<T>, answer: (String, Array<out Any?>) -> Any?): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "stand-in ${type.simpleName}"
                else -> answer(method.name, args ?: arrayOf()) ?: method.returnType.takeIf { it.isPrimitive && it != Void.TYPE }
                    ?.let { java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(it, 1), 0) }
            }
        })

    /** One map: a plain view of one colour, the camera, and what the app set on it (under the setter's name less "set"). */
    private class StandInMap(context: Context) {
        val main = Handler(Looper.getMainLooper())
        val view = FrameLayout(context).apply { setBackgroundColor(MAP_COLOUR) }
        var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        val settings = hashMapOf<String, Any?>("MapType" to GoogleMap.MAP_TYPE_NORMAL)
        val uiSettings = hashMapOf<String, Any?>()
        var window: View? = null
        var touched: Point? = null
        val markers = ArrayList<zzah>()

        val delegate: IGoogleMapDelegate = standIn(IGoogleMapDelegate::class.java) { name, args ->
            when (name) {
                "getCameraPosition" -> camera
                "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" ->
                    moveTo(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as CameraPosition, args.last() as? zzd)
                "getProjection" -> projection
                "getUiSettings" -> ui
                "addMarker" -> marker(args[0] as MarkerOptions)
                "addCircle" -> circle(args[0] as CircleOptions)
                "clear" -> { markers.clear(); window?.let(view::removeView) }
                else -> record(settings, key(name), args)
            }
        }

        val ui = standIn(IUiSettingsDelegate::class.java) { name, args -> record(uiSettings, key(name), args) }

        private val scale get() = 256 * 2.0.pow(camera.zoom.toDouble()) / 360 // pixels per degree

        val projection = standIn(IProjectionDelegate::class.java) { name, args ->
            when (name) {
                "toScreenLocation" -> ObjectWrapper.wrap(toScreen(args[0] as LatLng))
                "fromScreenLocation" -> fromScreen(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Point)
                else -> null
            }
        }

        init {
            view.setOnTouchListener { _, e -> touched = Point(e.x.toInt(), e.y.toInt()); false }
            view.setOnClickListener {
                (settings["OnMapClickListener"] as zzan?)?.zzb(fromScreen(touched ?: Point(view.width / 2, view.height / 2)))
            }
        }

        fun toScreen(at: LatLng) = Point(
            (view.width / 2 + (at.longitude - camera.target.longitude) * scale).toInt(),
            (view.height / 2 - (at.latitude - camera.target.latitude) * scale).toInt())

        fun fromScreen(p: Point) = LatLng(
            camera.target.latitude - (p.y - view.height / 2) / scale, camera.target.longitude + (p.x - view.width / 2) / scale)

        /** The camera goes to [to] at once; its end ([done]) and the camera's idle are reported on the main thread. */
        fun moveTo(to: CameraPosition, done: zzd?) {
            camera = to
            Log.i(TAG, "camera at ${to.target}, zoom ${to.zoom}")
            main.post {
                done?.zzc()
                (settings["OnCameraIdleListener"] as zzp?)?.zzb()
            }
        }

        fun marker(options: MarkerOptions): zzah {
            Log.i(TAG, "marker at ${options.position}: ${options.title}")
            return shape(zzah::class.java, MARKER_FIELDS, hashMapOf("position" to options.position, "title" to options.title)) { marker, name ->
                when (name) {
                    "zzD" -> showInfoWindow(marker)
                    "zzn" -> window?.takeIf { it.tag === marker }?.let(view::removeView)
                    "zzo" -> { markers.remove(marker); window?.takeIf { it.tag === marker }?.let(view::removeView) }
                    else -> null
                }
            }.also(markers::add)
        }

        fun circle(options: CircleOptions): zzl {
            Log.i(TAG, "circle at ${options.center}, ${options.radius} m")
            return shape(zzl::class.java, CIRCLE_FIELDS, hashMapOf("center" to options.center, "radius" to options.radius)) { _, _ -> null }
        }

        /** The info window is the adapter's view (its window, else its contents), shown on the map; a tap on it reaches the info window's click listener. */
        fun showInfoWindow(marker: zzah) {
            val adapter = settings["InfoWindowAdapter"] as zzi? ?: return
            val shown = ObjectWrapper.unwrap<View?>(adapter.zzc(marker)) ?: ObjectWrapper.unwrap<View?>(adapter.zzb(marker)) ?: return
            window?.let(view::removeView)
            window = shown.apply {
                tag = marker
                setOnClickListener { (settings["OnInfoWindowClickListener"] as zzad?)?.zzb(marker) }
            }
            view.addView(shown, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        }
    }
}
