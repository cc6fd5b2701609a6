/*
 * Adapts one delegate object to many unrelated callback interfaces: a constructor stores the
 * delegate and a type code, and each interface method casts the delegate to the one class it
 * needs. A host therefore only works for the calls that match how it was built, and a mismatch
 * fails at the cast. The type code picks branches in the Int constructor, applyInsets and get. A
 * shared companion instance built with type 0 holds the screen_config preferences that saveString
 * and other classes use. subscribe and dispatchEvent share a ConcurrentMap of subscription lists,
 * and lock and unlock work on one ReentrantLock.
 */
package app.media

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Build
import android.os.CancellationSignal.OnCancelListener
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.b4_2
import androidx.appcompat.widget.c4_2
import androidx.appcompat.widget.z3_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.x_2
import androidx.fragment.app.y0_2
import androidx.lifecycle.y_2
import app.accessibility.ViewCommand
import app.adapters.OptionsAdapter
import app.collecting.CheckedCollector
import app.collections.CollectionUtils
import app.compat.DelegateImpl
import app.core.ValueSupplier
import app.events.EventSubscription
import app.gl.EglState
import app.input.EventBus
import app.loader.AdapterFactory
import app.loader.AdapterOptions
import app.loader.AdapterRegistry
import app.loader.ModelAdapter
import app.locking.Lockable
import app.material.PaddingInsetsListener
import app.meta.handlers.HandlerFinder
import app.meta.handlers.ResolvedHandler
import app.meta.index.IndexSource
import app.meta.index.PackageIndex
import app.meta.javamodel.JavaElement
import app.meta.lazy.LazyPackage
import app.meta.lookup.LookupSource
import app.meta.model.ClassModel
import app.meta.model.PackagePart
import app.meta.model.PackagePartProvider
import app.meta.model.PackageParts
import app.meta.naming.ClassRef
import app.meta.packages.FinderPackagePart
import app.meta.reflect.ReflectClass
import app.pipeline.PipelineRunner
import app.pipeline.PipelineSpec
import app.pipeline.Stage
import app.pipeline.StageHolder
import app.pipeline.StageRunner
import app.pipeline.StageSink
import app.producer.CollectingSource
import app.sources.DataSource
import app.state.StateStore
import app.stream.StreamCollector
import app.tasks.IndexedFactory
import app.text.EditTextWatcher
import app.text.TextViewHelper
import app.text.WatcherEditableFactory
import app.ui.DimenUtils
import app.view.InsetsListener
import app.view.InsetsSnapshot
import app.view.ViewCallback
import app.view.ViewCompat
import com.bumptech.glide.load.data.DataRewinder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.ViewUtils.RelativePadding
import com.google.android.material.navigationrail.NavigationRailView
import com.torvotra.www.MainApplication
import com.torvotra.www.R
import io.ktor.events.EventDefinition
import io.ktor.util.collections.ConcurrentMap
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.coroutineContext

open class MultiViewHost : InsetsListener, ViewCommand, y_2, OnCancelListener, ValueSupplier,
    PaddingInsetsListener, ViewCallback, AdapterFactory, HandlerFinder, IndexSource,
    DataRewinder<ByteBuffer>, Lockable {

    companion object {
        /**
         * Lazily created shared host; volatile so a thread that reads it as non-null sees the
         * object fully built under the lock in getOrCreate.
         */
        @JvmField
        @Volatile
        var instance: MultiViewHost? = null

        /**
         * The unlocked read skips locking once the instance exists, and the second read under the
         * class lock stops two racing callers from each building one. Type 0 takes the preferences
         * branch of the Int constructor, so MainApplication.instance must be set before the first
         * call.
         */
        @JvmStatic
        fun getOrCreate(): MultiViewHost? {
            if (instance == null) {
                synchronized(MultiViewHost::class.java) {
                    if (instance == null) {
                        instance = MultiViewHost(0)
                    }
                }
            }
            return instance
        }

        /**
         * Asserts non-null on getOrCreate's result; instance() below does the same, so both return
         * the one shared host.
         */
        @JvmStatic
        fun getInstance(): MultiViewHost = getOrCreate()!!

        @JvmStatic
        fun instance(): MultiViewHost = getOrCreate()!!
    }

    /**
     * Fixed type code; applyInsets and get branch on it, while most other methods rely only on the
     * delegate's class.
     */
    @JvmField
    val type: Int
    /**
     * The object every method casts; its class depends on constructor and type, for example
     * AdapterOptions for 23, StateStore for 28, ConcurrentMap for 25 and SharedPreferences for
     * other Int-only types.
     */
    @JvmField
    var delegate: Any? = null
    /**
     * Set only by the Int constructor's preferences branch, where it is the same SharedPreferences
     * object as delegate; null for every other constructor.
     */
    @JvmField
    var preferences: Any? = null

    /**
     * HashMap copies spec.entries and the copy is wrapped read-only, so later changes to spec do
     * not reach delegate, and writes through delegate throw UnsupportedOperationException.
     */
    constructor(spec: PipelineSpec) {
        this.type = 12
        this.delegate = Collections.unmodifiableMap(HashMap(spec.entries))
    }

    /**
     * Leaves delegate and preferences null; flag is not read.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Types 23, 28 and 25 get a new AdapterOptions, StateStore and ConcurrentMap. Every other
     * type reads the screen_config preferences, so MainApplication.instance must already be set.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            23 -> {
                this.delegate = AdapterOptions(1)
            }

            28 -> {
                this.delegate = StateStore()
            }

            25 -> {
                this.delegate = ConcurrentMap<Any, Any>()
            }

            else -> {
                this.delegate =
                    MainApplication.instance.getSharedPreferences("screen_config", Context.MODE_PRIVATE)
                // With this alias, LanServer can read the store through preferences while
                // saveString writes through delegate, and both reach the same screen_config
                // preferences.
                this.preferences = this.delegate

            }
        }
    }

    /**
     * Type 9 delegates to an EventBus holding the EditText and the EditTextWatcher registered on
     * it, then gives the EditText the shared WatcherEditableFactory.
     */
    constructor(editText: EditText) {
        this.type = 9

        val eventBus = EventBus()
        eventBus.editText = editText

        val watcher = EditTextWatcher(editText)
        eventBus.watcher = watcher
        editText.addTextChangedListener(watcher)

        // Double-checked on WatcherEditableFactory.LOCK so every EditText host shares one factory;
        // the inner check stops a thread that waited on the lock from replacing the factory the
        // first thread built.
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    val useKeyListener = WatcherEditableFactory()
                    try {
                        // Passing false for initialize loads the nested framework class without
                        // running its static initialiser; any Throwable, such as the class being
                        // absent, is swallowed and watcherClass keeps its prior value.
                        val cls: Class<*> = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            WatcherEditableFactory::class.java.classLoader
                        )

                        WatcherEditableFactory.watcherClass = cls
                    } catch (ignored: Throwable) {
                    }
                    // Published whether or not the lookup succeeded, so the lookup runs at most
                    // once per process.
                    WatcherEditableFactory.instance = useKeyListener
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance)
        this.delegate = eventBus
    }

    constructor(textView: TextView) {
        this.type = 10

        this.delegate = TextViewHelper(textView)
    }

    /**
     * The only constructor that can supply the behaviour, layout, buffer, lock or DelegateImpl
     * delegates that later methods cast to.
     */
    constructor(i: Int, `object`: Any?) {
        this.type = i

        this.delegate = `object`
    }

    /**
     * Works on a type 23 host or on one given AdapterOptions; the registry argument is not read.
     */
    override fun createAdapter(registry: AdapterRegistry?): ModelAdapter? {
        return OptionsAdapter(this.delegate as AdapterOptions?)
    }

    /**
     * Returns the behaviour's canSwipeDismissView answer; the view's alpha is set to 0 only when
     * that answer is true.
     */
    override fun slideOut(view: View): Boolean {
        val swipeDismissBehavior = this.delegate as SwipeDismissBehavior<*>
        val w: Boolean = swipeDismissBehavior.canSwipeDismissView(view)
        if (w) {
            val isRtl = view.layoutDirection == 1
            view.alpha = 0.0f
        }
        return w
    }

    override fun cleanup() {
    }

    /**
     * Types 1, 13 and 18 return the insets unchanged and 14 returns insets.impl.consumed(); any
     * other type treats delegate as a DelegateImpl and positions its mode bar and status guard
     * from the top inset.
     */
    override fun applyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot? {
        return when (this.type) {
            1 -> {
                val impl = insets.impl
                val coordinatorLayout = this.delegate as CoordinatorLayout
                insets
            }

            13 -> {
                val appBarLayout = this.delegate as AppBarLayout
                val appliedInsets: InsetsSnapshot? =
                    if (appBarLayout.fitsSystemWindows) insets else null
                insets
            }

            14 -> {
                val collapsingToolbarLayout = this.delegate as CollapsingToolbarLayout
                val appliedInsets: InsetsSnapshot? =
                    if (collapsingToolbarLayout.fitsSystemWindows) insets else null
                insets.impl.consumed()
            }

            18 -> {
                val bottomSheetDialog = this.delegate as BottomSheetDialog
                insets
            }

            else -> {
                // Worked case: top inset 63, mode bar shown, not in overlay mode. insetsRect
                // starts as the four insets, its adjusted top becomes the bar's top margin, a
                // guard is created or resized when that top is positive, visible becomes true, top
                // drops to 0 and the view receives insets whose top is 0.
                val originalTop: Int = insets.top()
                val delegateImpl = this.delegate as DelegateImpl
                val context = delegateImpl.context
                var top = insets.top()
                val modeBar = delegateImpl.modeBar
                var visible: Boolean
                // Only a mode bar whose params carry margins is moved; every other case leaves
                // visible false, so an existing guard is hidden at the end.
                if (modeBar != null && modeBar.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = modeBar.layoutParams as ViewGroup.MarginLayoutParams
                    var changed: Boolean
                    if (modeBar.isShown) {
                        // Both rects are allocated together on first use and reused afterwards, so
                        // outRect is non-null whenever insetsRect is.
                        if (delegateImpl.insetsRect == null) {
                            delegateImpl.insetsRect = Rect()
                            delegateImpl.outRect = Rect()
                        }
                        val insetsRect = delegateImpl.insetsRect!!
                        val outRect = delegateImpl.outRect
                        insetsRect.set(insets.left(), insets.top(), insets.right(), insets.bottom())
                        val viewGroup = delegateImpl.subDecor
                        // On API 29 and above the adjustment goes through b4_2.a; below that,
                        // View.computeFitSystemWindows is called reflectively on the same two
                        // rects.
                        if (Build.VERSION.SDK_INT >= 29) {
                            b4_2.a(viewGroup, insetsRect, outRect)
                        } else {
                            // The flag is set before the attempt, so the lookup runs once and a
                            // missing method is logged once; invoke below runs only when a Method
                            // was stored.
                            if (!c4_2.a) {
                                c4_2.a = true
                                try {
                                    val declaredMethod = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows",
                                        Rect::class.java,
                                        Rect::class.java
                                    )
                                    c4_2.b = declaredMethod
                                    if (!declaredMethod.isAccessible) {
                                        c4_2.b.isAccessible = true
                                    }
                                } catch (noSuchMethodException: NoSuchMethodException) {
                                    Log.d(
                                        "ViewUtils",
                                        "Could not find method computeFitSystemWindows. Oh well."
                                    )
                                }
                            }
                            val method: Method? = c4_2.b
                            if (method != null) {
                                try {
                                    method.invoke(
                                        viewGroup,
                                        insetsRect,
                                        outRect
                                    )
                                } catch (exception: Exception) {
                                    // A failed call is only logged; insetsRect keeps whatever
                                    // values it holds and layout continues from them.
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception)
                                }
                            }
                        }
                        val rectTop: Int = insetsRect.top
                        val left: Int = insetsRect.left
                        val right: Int = insetsRect.right
                        val rootInsets = ViewCompat.getRootInsets(delegateImpl.subDecor)
                        val leftInset: Int = if (rootInsets == null) 0 else rootInsets.left()
                        val rightInset: Int = if (rootInsets == null) 0 else rootInsets.right()
                        // Margins are written only when one differs, and changed records this so
                        // the params are reassigned once, after both branches.
                        if (layoutParams.topMargin == rectTop && layoutParams.leftMargin == left && layoutParams.rightMargin == right) {
                            changed = false
                        } else {
                            layoutParams.topMargin = rectTop
                            layoutParams.leftMargin = left
                            layoutParams.rightMargin = right
                            changed = true
                        }
                        // A guard is created only when the adjusted top is positive and none
                        // exists: it starts with visibility 8, is as tall as the bar's new top
                        // margin, takes the root view's left and right insets (0 when there are
                        // none) and is appended to subDecor.
                        if (rectTop > 0 && delegateImpl.statusGuard == null) {
                            val newGuard = View(context)
                            delegateImpl.statusGuard = newGuard
                            newGuard.visibility = 8
                            val layoutParams2 =
                                FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                            layoutParams2.leftMargin = leftInset
                            layoutParams2.rightMargin = rightInset
                            delegateImpl.subDecor!!.addView(delegateImpl.statusGuard, -1, layoutParams2)
                        } else {
                            // An existing guard is resized whenever its height or side margins
                            // differ, including shrinking to height 0 when the adjusted top is 0.
                            val existingGuard = delegateImpl.statusGuard
                            if (existingGuard != null) {
                                val layoutParams3 =
                                    existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                                if (layoutParams3.height != layoutParams.topMargin || layoutParams3.leftMargin != leftInset || layoutParams3.rightMargin != rightInset) {
                                    layoutParams3.height = layoutParams.topMargin
                                    layoutParams3.leftMargin = leftInset
                                    layoutParams3.rightMargin = rightInset
                                    existingGuard.layoutParams = layoutParams3
                                }
                            }
                        }
                        // visible only means a guard exists; its colour is picked only while its
                        // visibility is not 0, as for a newly created guard, so the shade is
                        // chosen again each time it is about to reappear.
                        val statusGuard = delegateImpl.statusGuard
                        visible = statusGuard != null
                        if (statusGuard != null && statusGuard.visibility != 0) {
                            // The light guard color is used when the window asks for light status bar icons
                            if ((statusGuard.windowSystemUiVisibility and 8192) != 0) {
                                statusGuard.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.abc_decor_view_status_guard_light
                                    )
                                )
                            } else {
                                statusGuard.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.abc_decor_view_status_guard)
                                )
                            }
                        }
                        // Outside overlay mode the guard takes the top inset, so top is zeroed and
                        // the view receives no top inset.
                        if (!delegateImpl.overlayMode && visible) {
                            top = 0
                        }
                    } else {
                        // A hidden mode bar gives back its top margin; changed is set only if the
                        // margin was not already 0.
                        if (layoutParams.topMargin != 0) {
                            layoutParams.topMargin = 0
                            visible = false
                            changed = true
                        } else {
                            visible = false
                            changed = false
                        }
                    }
                    if (changed) {
                        modeBar.layoutParams = layoutParams
                    }
                } else {
                    visible = false
                }
                // Runs on every path, so a guard is hidden whenever the bar is missing, lacks
                // margin params or is not shown.
                val guardView = delegateImpl.statusGuard
                if (guardView != null) {
                    guardView.visibility = if (visible) 0 else 8
                }
                // New insets are built only when top changed, for example from 63 to 0; otherwise
                // the original object is passed on.
                ViewCompat.onApplyInsets(
                    view,
                    if (originalTop != top) insets.replace(insets.left(), top, insets.right(), insets.bottom()) else insets
                )
            }
        }
    }

    override fun rewindAndGet(): ByteBuffer {
        // Returns the same shared buffer each time with its position reset to 0, so every caller
        // reads from the start; calling position through Buffer binds to Buffer.position(int)
        // rather than the ByteBuffer override.
        val buffer = this.delegate as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    /**
     * Builds a new runner on each call: type 7 pairs a StageHolder's stage and EGL state into a
     * StageRunner; every other type reads seven fields of a z3_2 delegate, in order, as four
     * DataSources, two StageSinks and an EglState for a PipelineRunner.
     */
    override fun get(): Any? {
        when (this.type) {
            7 -> {
                val stageHolder = this.delegate as StageHolder
                return StageRunner(
                    stageHolder.stage as Stage?,
                    stageHolder.state as EglState?
                )
            }

            else -> {
                val config = this.delegate as z3_2
                return PipelineRunner(
                    config.b as DataSource?,
                    config.c_2 as DataSource?,
                    config.d as DataSource?,
                    config.e as DataSource?,
                    config.f as StageSink?,
                    config.g_2 as StageSink?,
                    config.h as EglState?
                )
            }
        }
    }

    /**
     * Reapplies the given relative padding and passes the insets on unconsumed; the delegate must
     * be a NavigationRailView.
     */
    override fun applyPadding(view: View, insets: InsetsSnapshot, padding: RelativePadding): InsetsSnapshot? {
        val systemInsets = insets.impl.getInsets(7)
        val navigationRailView = this.delegate as NavigationRailView
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return insets
    }

    /**
     * Walks the package parts collected for the ref's owner in order and returns the first
     * non-null handler from a FinderPackagePart; other parts are skipped, and null comes back when
     * nothing matches or no parts exist.
     */
    override fun findHandler(ref: ClassRef): ResolvedHandler? {
        val parts = PackageParts.collect(this.delegate as PackagePartProvider, ref.owner) as ArrayList<PackagePart>
        for (part in parts) {
            if (part is FinderPackagePart) {
                val handler = part.finder.findHandler(ref)
                if (handler != null) {
                    return handler
                }
            }
        }
        return null
    }

    /**
     * CheckedCollector is bound to the caller's coroutine context, and release sits in finally so
     * it runs even when collection throws or the coroutine is cancelled.
     */
    suspend fun awaitInvocation(collector: StreamCollector) {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (this.delegate as CollectingSource).collectInto(checkedCollector)
        } finally {
            checkedCollector.release()
        }
    }

    fun refresh() {
        (this.delegate as x_2).k.O()
    }

    /**
     * Needs a preferences-backed host such as getInstance(); apply updates memory at once and
     * writes to disk in the background without reporting failure.
     */
    fun saveString(key: String?, value: String?) {
        val sharedPreferences = this.delegate as SharedPreferences?
        sharedPreferences!!.edit().putString(key, value).apply()
    }

    fun putString(key: String?, value: String?) {
        saveString(key, value)
    }

    /**
     * Calls each EventSubscription that subscribe stored under key, in list order, with the given
     * object. Every handler runs even after one throws: the first failure is kept, later ones are
     * added as suppressed, and it is thrown after the walk. Example: if A and C of handlers A, B,
     * C throw, A's exception is thrown with C's suppressed.
     */
    fun dispatchEvent(key: EventDefinition<*>, `object`: Any?) {
        val table = this.delegate as ConcurrentMap<*, *>
        val head = table.get(key) as io.ktor.util.internal.a_2?
        var error: Throwable? = null
        if (head != null) {
            var node = head.c() as io.ktor.util.internal.b_2
            // The walk ends when it comes back to head, and only EventSubscription nodes are
            // called; a key with no subscriptions has no head and returns at once.
            while (node != head) {
                if (node is EventSubscription) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val handler = node.handler as (Any?) -> Unit
                        handler(`object`)
                    } catch (failure: Throwable) {
                        if (error != null) {
                            error.addSuppressed(failure)
                        } else {
                            error = failure
                        }
                    }
                }
                node = node.f()
            }
        }
        if (error != null) {
            throw error
        }
    }

    /**
     * Delegate must be a ReentrantLock; being reentrant, each lock by a thread needs a matching
     * unlock before other threads can acquire it.
     */
    override fun lock() {
        val reentrantLock = this.delegate as ReentrantLock?
        reentrantLock!!.lock()
    }

    /**
     * Walks up the declaring-class chain: a nested class asks its outer class's model for a member
     * with its simple name, and a top-level class goes through the first lazy package the index
     * returns for its package. Example: for A.B.C the call recurses C to B to A; A comes from the
     * package resolver, B from A's member scope, C from B's. Any step that finds nothing yields
     * null.
     */
    fun resolveEnclosingClass(element: JavaElement): ClassModel? {
        val reflectClass = element as ReflectClass
        val packageRef = reflectClass.packageRef()
        val declaringClass: Class<*>? = reflectClass.type.declaringClass
        val outerClass: ReflectClass? = if (declaringClass != null) ReflectClass(declaringClass) else null
        if (outerClass != null) {
            val outerModel: ClassModel? = this.resolveEnclosingClass(outerClass)
            val scope = outerModel?.memberScope()
            val classifier = scope?.find(reflectClass.simpleName(), LookupSource.FROM_JAVA_LOADER)
            if (classifier is ClassModel) {
                return classifier
            }
        } else if (packageRef != null) {
            val found = (this.delegate as PackageIndex).lookup(packageRef.value())
            val lazyPackage = CollectionUtils.firstOrNull(DimenUtils.asList(found)) as LazyPackage?
            if (lazyPackage != null) {
                val resolver = lazyPackage.components.resolver
                return resolver.resolve(reflectClass.simpleName(), element)
            }
        }
        return null
    }

    /**
     * Creates the key's list on its first subscription and appends to it afterwards; dispatchEvent
     * walks the same lists.
     */
    fun subscribe(key: EventDefinition<*>, handler: (Any?) -> Unit) {
        val subscription = EventSubscription(handler)
        ((this.delegate as ConcurrentMap<Any, Any>).computeIfAbsent(key, IndexedFactory(2)) as io.ktor.util.internal.a_2)
            .a(subscription)
    }

    override fun onCancel() {
        val postStartActivity = this.delegate as y0_2?
        postStartActivity!!.a()
    }

    /**
     * Must follow a lock on the same thread; unlocking a ReentrantLock the thread does not hold
     * throws IllegalMonitorStateException.
     */
    override fun unlock() {
        val reentrantLock = this.delegate as ReentrantLock?
        reentrantLock!!.unlock()
    }
}
