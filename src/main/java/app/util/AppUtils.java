/*
 * Groups static helpers that share little beyond the class. The wallpaper helpers keep two static
 * caches, selectedAlbum and intervalIndex, which are filled lazily from MultiViewHost's shared
 * preferences on first read. selectAlbum checks a folder under the screen saver directory and
 * writes both the preference and the cache only on success. The TextView helpers derive padding,
 * line spacing, direction and break settings from font metrics, branching on the SDK level. The
 * type helpers funnel through o, which builds either a descriptor-backed type or a ClassifierType
 * after f checks the argument count; g and h assemble parameter lists and scope chains, and j and
 * i build interface proxies from method-name maps.
 */
package app.util;

import callbacks.ArrayCreator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ResourceManagerInternal;

import providers.Provider;
import producers.SuspendProducer;
import coroutines.ResultHolder;

import reflect.Classifier;
import reflect.ClassifierRef;
import reflect.ColorUtils;
import reflect.ParameterKind;
import reflect.TypeProjection;
import reflect.TypeRef;
import reflect.Variance;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import callables.ApkInstaller;
import callables.CallableAnnotations;
import callables.CallableContainer;
import callables.CallableDescriptor;
import callables.CallableParameter;
import callables.ClassRef;
import callables.DeclaredCallable;
import callables.Flags;
import callables.PropertyRef;
import callables.TopLevelPropertyRef;
import callables.TypeParameter;

import typesystem.KotlinType;
import typesystem.ModuleUtils;
import typesystem.SimpleType;
import typesystem.TypeAttributes;
import typesystem.TypeConstructorImpl;
import typesystem.TypeFactory;
import typesystem.TypeProjectionImpl;
import typesystem.VarianceKind;

import builtins.KnownNames;

import collections.EmptyList;
import collections.IterableUtil;
import collections.ListUtil;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.ScriptDescriptor;
import descriptors.TypeParameterDescriptor;
import resolve.DescriptorNames;

import parameters.Parameter;
import parameters.TypeAnnotation;
import paramlists.ParameterList;

import blur.ErrorThrower;
import app.util.keymap.ContentReader;
import holders.ActivityHolder;
import fontdata.FontSettings;
import input.CharSequenceInput;
import base.Entry;
import base.LazyValue;
import inline.ValueClasses;
import preconditions.Checks;
import textview.ActionModeCallbackWrapper;
import textview.TextViewApi23;
import textview.TextViewApi24;
import textview.TextViewApi28;
import app.media.ClickListener;
import app.media.DpadKeyListener;
import app.media.MultiViewHost;
import builders.TextBuilder;
import lookup.ClassLookup;
import names.SpecialNames;
import paramlists.DimenUtils;
import scopes.ChainedScope;
import scopes.EmptyScope;
import scopes.MapLambda;
import scopes.Scope;
import lists.ScopeList;
import functions.ClassMapLambda;
import proxy.ProxyHandler;
import types.BaseType;
import types.ClassifierType;
import types.KotlinTypeImpl;
import types.TypeParameterLookup;
import exceptions.ReflectionError;
import failures.StateErrors;
import signatures.Signature;
import jvm.FieldSignature;
import jvm.MethodSignature;
import styles.EglState;
import layout.TextParams;
import events.Event;
import futures.Node;
import futures.Queue;
import futures.Waiter;
import ui.Scale;

/**
 * Static helpers for the wallpaper album settings, layout params, views built by class name,
 * the D-pad click listener, text view metrics, styled attribute lookups and reflection-based
 * type construction.
 */
public abstract class AppUtils {

    /**
     * -1 means getIntervalIndex() has not read the preference yet.
     */
    public static int intervalIndex = -1;
    /**
     * Cached album name, filled by getSelectedAlbum() and replaced by selectAlbum() on success.
     */
    public static String selectedAlbum;
    /**
     * Cached device name (the NSD service name, nsd_name).
     */
    public static String deviceName;

    /**
     * Maps a single-bit type flag to its index.
     * @param type type flag value
     * @return index (0-8)
     */
    public static int A(int type) {
        // Only the nine powers of two from 1 to 256 are accepted, and the result is the bit
        // position: 1 gives 0, 32 gives 5, 256 gives 8. Any other value, including 0, a combined
        // flag such as 3, or 512, goes to the default branch.
        switch (type) {
            case 1:   return 0;
            case 2:   return 1;
            case 4:   return 2;
            case 8:   return 3;
            case 16:  return 4;
            case 32:  return 5;
            case 64:  return 6;
            case 128: return 7;
            case 256: return 8;
            default:
                // The message is built from the offending value, and the return of 0 after it is
                // reached only if this call returns.
                ErrorThrower.throwIllegalArgumentMessage(ContentReader.concat(type, "type needs to be >= FIRST and <= LAST, type="));
                return 0;
        }
    }

    /**
     * Wraps a type into an invariant type projection.
     * @param type input type
     * @return projected type with INVARIANT variance
     */
    public static TypeProjection B(TypeRef type) {
        // o later maps this INVARIANT variance to VarianceKind.INVARIANT when it builds a
        // descriptor-backed projection.
        return new TypeProjection(type, Variance.INVARIANT);
    }

    /**
     * Checks if the system font scale is large (>= 1.3).
     */
    public static boolean C(Context context) {
        // fontScale is the user's text-size multiplier, so 1.15 gives false and 1.3 or more gives
        // true.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static boolean D(Uri uri) {
        // A null URI yields false, and only a URI whose scheme is content and whose authority is
        // media returns true.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * The comparison is case sensitive and runs against the cached value, which reads the
     * wallpaper_album preference only while the cache is empty.
     */
    public static boolean isSelectedAlbum(String albumName) {
        // A null or empty name never matches, even though getSelectedAlbum() falls back to
        // "Default".
        return !TextUtils.isEmpty(albumName) && albumName.equals(getSelectedAlbum());
    }

    public static ResultHolder F(Provider provider) {
        ResultHolder holder = new ResultHolder();
        // The same holder is passed as both arguments to invoke, and whatever invoke returns is
        // stored in its result field. A provider that is not a SuspendProducer fails here with
        // ClassCastException.
        holder.result = ((SuspendProducer) provider).invoke(holder, holder);
        return holder;
    }

    /**
     * Parses a font family attribute string into a FontSettings object.
     * Handles multiple font families separated by comma/space.
     * @param charSequenceInput the font family attribute string
     * @return FontSettings instance; a single match is returned directly,
     *         several matches are merged, unmatched names are kept in the result;
     *         null if input is null
     */
    public static FontSettings I(CharSequenceInput charSequenceInput) {
        FontSettings tempFontSettings = null;
        if (charSequenceInput == null) {
            return null;
        }
        // The whole string is matched against FontSettings.MATCHER first. Exactly one entry
        // short-circuits, and its settings are returned without any splitting.
        List list = ActivityHolder.findAll(FontSettings.MATCHER, charSequenceInput, 0, 0, new ArrayCreator(8), 6);
        if (list.size() == 1) {
            return (FontSettings) ((Entry) list.get(0)).value;
        }
        // With zero or several whole-string matches, the input is split into tokens on spaces and
        // commas, and each token is matched on its own. An empty string skips the loop and ends
        // with FontSettings.DEFAULT.
        int strLen = charSequenceInput.length();
        ArrayList<String> arrayList = null;
        int pos = 0;
        int start = 0;
        while (pos < strLen) {
            // Skip separators before the next name
            do {
                char c = charSequenceInput.charAt(pos);
                if (c != ' ' && c != ',') {
                    start = pos;
                    break;
                }
            } while (++pos < strLen);
            // This is reached when only separators remain after the last token, as with a trailing
            // comma.
            if (pos == strLen) break;
            // Advance to the end of the name
            for (; pos < strLen; pos++) {
                char c1 = charSequenceInput.charAt(pos);
                if (c1 == ' ' || c1 == ',') {
                    break;
                }
            }
            // Only the first match for the token range from start up to pos is used, and any later
            // matches are ignored.
            Entry entry = (Entry) CollectionsKt.firstOrNull(FontSettings.MATCHER.findMatches(charSequenceInput, start, pos, true, new ArrayCreator(8)));
            if (entry == null) {
                // Unmatched names are collected lazily, so the list stays null when every token
                // matched, and the merged settings are then returned as they are.
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                arrayList.add(charSequenceInput.subSequence(start, pos).toString());
            } else {
                FontSettings entryFontSettings = (FontSettings) entry.value;
                // Merging ORs the three flags, so one token setting bold and another setting serif
                // gives both. A merged object gets an empty name list, while a lone match keeps
                // its own object.
                if (tempFontSettings != null) {
                    boolean bold = tempFontSettings.bold || entryFontSettings.bold;
                    boolean serif = tempFontSettings.serif || entryFontSettings.serif;
                    boolean sansSerif = tempFontSettings.sansSerif || entryFontSettings.sansSerif;
                    tempFontSettings = new FontSettings(bold, serif, sansSerif, EmptyList.INSTANCE);
                } else {
                    tempFontSettings = entryFontSettings;
                }
            }
        }
        FontSettings fontSettings;
        // If no token matched, DEFAULT supplies the flags that any unmatched names are attached
        // to.
        if (tempFontSettings == null) {
            fontSettings = FontSettings.DEFAULT;
        } else {
            fontSettings = tempFontSettings;
        }
        if (arrayList == null) {
            return fontSettings;
        }
        // Unmatched names are kept in input order on a copy of the chosen flags. For example, one
        // matched token plus one unknown name yields that token's flags and a one-element name
        // list.
        return new FontSettings(fontSettings.bold, fontSettings.serif, fontSettings.sansSerif, arrayList);
    }

    public static final boolean L(KotlinType kotlinType) {
        // A null declaration descriptor skips both class rules, and the re-read at the end is then
        // null too, so the result is false.
        ClassifierDescriptor variableSymbol = kotlinType.getConstructor().getDeclarationDescriptor();
        if (variableSymbol != null) {
            // First rule: a classifier that ValueClasses reports as both an inline class and a
            // value class counts, unless its fully qualified name equals KnownNames.EXCLUDED.
            if (ValueClasses.isInlineClass(variableSymbol) && ValueClasses.isValueClass(variableSymbol)
                    && !DescriptorNames.fqNameOf((ClassDescriptor) variableSymbol).equals(KnownNames.EXCLUDED)) {
                return true;
            }
            ClassifierDescriptor x = kotlinType.getConstructor().getDeclarationDescriptor();
            // Second rule: a class whose containing declaration is a script counts, but only when
            // ModuleUtils.isNullable is false for this type.
            if (x != null && (x instanceof ClassDescriptor) && (((ClassDescriptor) x).getContainingDeclaration() instanceof ScriptDescriptor) && !ModuleUtils.isNullable(kotlinType)) {
                return true;
            }
        }
        ClassifierDescriptor v = kotlinType.getConstructor().getDeclarationDescriptor();
        TypeParameterDescriptor typeParameter = (v instanceof TypeParameterDescriptor) ? (TypeParameterDescriptor) v : null;
        // For a type parameter the test recurses into the bound from ColorUtils.upperBoundOf, and
        // repeats until a bound whose classifier is not a type parameter decides the answer.
        return typeParameter != null && L(ColorUtils.upperBoundOf(typeParameter));
    }

    /**
     * Sets the top padding of the TextView so that the first text baseline
     * is {@code firstBaselineToTopHeight} pixels below the top of the view.
     *
     * @param textView object to update
     * @param firstBaselineToTopHeight distance in pixels from top of view to first line's baseline
     */
    public static void M(TextView textView, int firstBaselineToTopHeight) {
        Paint.FontMetricsInt metrics;
        Checks.checkNonNegative(firstBaselineToTopHeight);
        // From API 28 the platform setter is called through TextViewApi28; below that the top
        // padding is computed by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewApi28.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight);
        } else {
            metrics = textView.getPaint().getFontMetricsInt();
            // top and ascent are negative offsets above the baseline, and top is chosen when font
            // padding is included.
            int paint = textView.getIncludeFontPadding() ? metrics.top : metrics.ascent;
            // Padding changes only when the request exceeds the font's own extent. With ascent
            // -30, a request of 40 sets top padding 10, while a request of 25 leaves the padding
            // untouched because it would need padding of -5.
            if (firstBaselineToTopHeight > Math.abs(paint)) {
                textView.setPadding(textView.getPaddingLeft(), firstBaselineToTopHeight + paint, textView.getPaddingRight(), textView.getPaddingBottom());
            }
        }
    }

    public static void N(TextView textView, int lastBaselineToBottomHeight) {
        Checks.checkNonNegative(lastBaselineToBottomHeight);
        Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
        // There is no API 28 branch, so this manual computation runs on every level. bottom and
        // descent are positive offsets below the baseline: descent 8 with a request of 20 gives
        // bottom padding 12, and requests of 8 or less leave the padding as it is.
        int i = textView.getIncludeFontPadding() ? fm.bottom : fm.descent;
        if (lastBaselineToBottomHeight > Math.abs(i)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), lastBaselineToBottomHeight - i);
        }
    }

    public static void O(TextView widget, int lineHeight) {
        Checks.checkNonNegative(lineHeight);
        // Passing null returns the font's recommended line spacing in pixels. With spacing 40, a
        // requested line height of 48 adds 8 extra pixels with multiplier 1.0, and a request of 32
        // adds -8.
        int fontHeight = widget.getPaint().getFontMetricsInt(null);
        // An equal height leaves any earlier setLineSpacing call in effect.
        if (lineHeight != fontHeight) {
            widget.setLineSpacing(lineHeight - fontHeight, 1.0f);
        }
    }

    public static Set P(Object obj) {
        // Collections.singleton returns an immutable one-element set, and a null obj gives a set
        // that contains null.
        Set set = Collections.singleton(obj);
        set.getClass();
        return set;
    }

    public static void Q(TextView widget, int id) {
        // API 23 added the overload without a Context; older levels need the Context-taking form,
        // which is given the view's own context.
        if (Build.VERSION.SDK_INT >= 23) {
            widget.setTextAppearance(id);
        } else {
            widget.setTextAppearance(widget.getContext(), id);
        }
    }

    public static ActionMode.Callback R(ActionMode.Callback callback) {
        // Only an ActionModeCallbackWrapper on API 26 or higher is unwrapped to the callback it
        // holds; anything else, including null, is returned unchanged. This undoes T, which wraps
        // only on API 26 and 27.
        if (!(callback instanceof ActionModeCallbackWrapper) || Build.VERSION.SDK_INT < 26) {
            return callback;
        }
        return ((ActionModeCallbackWrapper) callback).wrappedCallback;
    }

    /**
     * Sets the current wallpaper album and stores it in preferences.
     * Validates that the album exists in the screen saver directory.
     * @param albumName name of the album
     * @return 0 if success, otherwise error code:
     *         1 = screen saver root folder doesn't exist
     *         3 = album name is empty or the album folder doesn't exist
     *         4 = album is not a folder or has no matching files
     *         10 = same as current album
     */
    public static int selectAlbum(String albumName) {
        String album = getSelectedAlbum();
        // The name is compared against getSelectedAlbum, which may fall back to Default. Selecting
        // Default while nothing is stored therefore returns 10 without touching the disk.
        if (!TextUtils.isEmpty(album) && album.equals(albumName)) {
            return 10;
        }
        File screenSaverRoot = AppExecutors.getScreenSaverDir();
        int status;
        if (!screenSaverRoot.exists()) {
            status = 1;
        } else {
            File albumDir;
            // albumDir is assigned inside the condition, so it is set only for a non-empty name. A
            // name containing separators resolves to a nested path under the root.
            if (!TextUtils.isEmpty(albumName) && (albumDir = new File(screenSaverRoot, albumName)).exists()) {
                File[] files;
                // File.listFiles returns null when the path is not a readable directory, and an
                // empty array when no entry passes MediaFileFilter; both cases map to 4.
                if (albumDir.isDirectory() && (files = albumDir.listFiles(new MediaFileFilter())) != null && files.length > 0) {
                    status = 0;
                } else {
                    status = 4;
                }
            } else {
                status = 3;
            }
        }
        // Only success persists the name and refreshes the value cached for getSelectedAlbum();
        // failures leave both untouched.
        if (status == 0) {
            MultiViewHost.getInstance().putString("wallpaper_album", albumName);
            selectedAlbum = albumName;
            return 0;
        }
        return status;
    }

    public static ActionMode.Callback T(ActionMode.Callback actionModeCallback, final TextView textView) {
        // Wrapping is limited to API 26 and 27, and an existing wrapper or a null callback passes
        // through unchanged, so calling this twice never nests wrappers.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 27 || (actionModeCallback instanceof ActionModeCallbackWrapper) || actionModeCallback == null) {
            return actionModeCallback;
        }
        return new ActionModeCallbackWrapper(actionModeCallback, textView);
    }

    public static void setDpadClickListener(TextView textView, ClickListener clickListener) {
        // setOnKeyListener holds a single listener, so this replaces any key listener already set
        // on the view.
        textView.setOnKeyListener(new DpadKeyListener(clickListener));
    }

    public static void b(TextBuilder builder, CharSequence charSequence) {
        // charSequence must be non-null because its length is read before the call; the full
        // length and the fixed argument 8 are passed on.
        Checks.appendRange(builder, charSequence, charSequence.length(), 8);
    }

    public static final void f(int i_required, int i_given) {
        // For example, a class declaring 2 parameters that is given 1 argument fails with "Class
        // declares 2 type parameters, but 1 were provided."
        if (i_required != i_given) {
            throw new IllegalArgumentException("Class declares " + i_required + " type parameters, but " + i_given + " were provided.");
        }
    }

    public static final ParameterList g(CallableDescriptor callableDescriptor, List contextParameters, TypeAnnotation extensionReceiver, List parameters, CallableAnnotations callableAnnotations, boolean withReceivers) {
        // The getClass calls make a null argument fail with NullPointerException before any work;
        // only extensionReceiver may be null.
        callableDescriptor.getClass();
        contextParameters.getClass();
        parameters.getClass();
        callableAnnotations.getClass();
        // Each parameter's index is the list count just before it is added, so entries are
        // numbered in the order owner, context parameters, extension receiver, value parameters.
        // For example, with no owner, one context parameter, a receiver and two values get 0, 1, 2
        // and 3.
        ParameterList result = new ParameterList(10);
        if (withReceivers) {
            CallableContainer container = callableDescriptor.getContainer();
            // Only class-contained callables get these extra checks. A callable that needs an
            // instance adds an owner entry only for companion members, and that owner is looked up
            // from the companion's declaring class.
            if (container instanceof ClassRef) {
                if (ApkInstaller.needsInstance(callableDescriptor)) {
                    if (((ClassRef) container).isCompanion()) {
                        Class declaringClass = ApkInstaller.toJavaClass((ClassifierRef) container).getDeclaringClass();
                        ClassifierRef owner = ClassLookup.INSTANCE.get(declaringClass);
                        result.add(new DeclaredCallable(callableDescriptor, owner));
                    }
                } else if (!(callableDescriptor instanceof TopLevelPropertyRef) || !Checks.isSupported((PropertyRef) callableDescriptor)) {
                    ErrorThrower.throwIllegalStateFormatted(callableDescriptor, "Only top-level callables are supported for now: ");
                    return null;
                }
            }
            for (Parameter parameter : (List<Parameter>) contextParameters) {
                int index = result.count();
                result.add(new CallableParameter(callableDescriptor, parameter, index, ParameterKind.CONTEXT, callableAnnotations));
            }
            if (extensionReceiver != null) {
                // The extension receiver becomes a new Parameter named by SpecialNames.RECEIVER,
                // whose type is set to the given annotation.
                String name = SpecialNames.RECEIVER.asString();
                name.getClass();
                Parameter receiver = new Parameter(0, name);
                receiver.type = extensionReceiver;
                int index = result.count();
                result.add(new CallableParameter(callableDescriptor, receiver, index, ParameterKind.EXTENSION_RECEIVER, callableAnnotations));
            }
        }
        // Value parameters are added whether or not withReceivers is set; when it is false they
        // start at index 0.
        for (Parameter parameter : (List<Parameter>) parameters) {
            int index = result.count();
            result.add(new CallableParameter(callableDescriptor, parameter, index, ParameterKind.VALUE, callableAnnotations));
        }
        return DimenUtils.compact(result);
    }

    public static Scope h(String debugName, List scopes) {
        ScopeList result = new ScopeList();
        for (Object item : scopes) {
            Scope scope = (Scope) item;
            // EmptyScope entries are dropped, so they never appear in a chain.
            if (scope != EmptyScope.INSTANCE) {
                // Nested chains are flattened into this one
                if (scope instanceof ChainedScope) {
                    result.addAll(Arrays.asList(((ChainedScope) scope).scopes));
                } else {
                    result.add(scope);
                }
            }
        }
        // Zero survivors give EmptyScope, and a single survivor is returned itself rather than
        // wrapped. For example, [EmptyScope, A, chain of B and C] becomes a new chain of A, B and
        // C named debugName.
        int size = result.size;
        if (size == 0) {
            return EmptyScope.INSTANCE;
        }
        return size != 1 ? new ChainedScope(debugName, (Scope[]) result.toArray(new Scope[0])) : (Scope) result.get(0);
    }

    public static final Object i(Class type, Map functions, List methods) {
        // type and methods are null-checked here, while functions is passed on unchecked to both
        // lambdas and the handler.
        type.getClass();
        methods.getClass();
        LazyValue lazy = new LazyValue(new MapLambda(29, functions));
        LazyValue lazy2 = new LazyValue(new ClassMapLambda(type, 12, functions));
        // Proxy.newProxyInstance requires type to be an interface visible from its own class
        // loader. Every call on the proxy then goes to the ProxyHandler with the map, both
        // LazyValue instances and the method list.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new ProxyHandler(type, functions, lazy2, lazy, methods));
    }

    public static Object j(Class type, Map methodMap) {
        try {
            Set keys = methodMap.keySet();
            List methods = new ArrayList(IterableUtil.collectionSizeOrDefault(keys, 10));
            for (Object name : keys) {
                // Each key must name a declared method with no parameters, because a null
                // parameter-type array is treated as empty. The list follows the key set's
                // iteration order.
                methods.add(type.getDeclaredMethod((String) name, null));
            }
            return i(type, methodMap, methods);
        } catch (Throwable throwable) {
            // Any failure, such as NoSuchMethodException for a missing name, is rethrown as it is
            // rather than wrapped, even when it is a checked exception.
            throw rethrow(throwable);
        }
    }

    public static FrameLayout.LayoutParams matchParentParams() {
        // -1 is MATCH_PARENT for both width and height.
        return new FrameLayout.LayoutParams(-1, -1);
    }

    public static LinearLayout.LayoutParams wrapContentParams(int topMargin) {
        // -2 is WRAP_CONTENT, and only the top margin is set, so the other margins stay 0.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.topMargin = topMargin;
        return lp;
    }

    public static final BaseType m(Classifier classifier, List list, boolean nullable, List list2) {
        classifier.getClass();
        list.getClass();
        list2.getClass();
        // This routes into o with no ClassifierRef, after the same null checks that o performs
        // itself.
        return o(classifier, list, nullable, list2, null);
    }

    public static BaseType n(Classifier classifier, ArrayList typeArguments, int flags) {
        EmptyList annotations = EmptyList.INSTANCE;
        // Bit 0 of flags selects the empty list in place of typeArguments, which are then ignored.
        // Flags 1 yields a type with no arguments, while flags 0 uses the given list, so a null
        // list fails in m.
        int i_flags = flags & 1;
        List args;
        if (i_flags != 0) {
            args = annotations;
        } else {
            args = typeArguments;
        }
        // The result is always non-nullable and gets the empty annotations list.
        return m(classifier, args, false, annotations);
    }

    public static final BaseType o(Classifier classifier, List list, boolean nullable, List list2, ClassifierRef classifierRef) {
        classifier.getClass();
        list.getClass();
        list2.getClass();
        // Flags.descriptorBased picks between building a descriptor-backed KotlinTypeImpl and
        // building a ClassifierType further down.
        boolean descriptorBased = Flags.descriptorBased;
        List typeParameters = null;
        if (descriptorBased) {
            ClassifierDescriptor descriptor;
            if (classifier instanceof ClassRef) {
                descriptor = ((ClassRef) classifier).getDescriptor();
            } else {
                // Only ClassRef and TypeParameter classifiers can provide a descriptor; any other
                // classifier throws ReflectionError naming it and its class.
                if (!(classifier instanceof TypeParameter)) {
                    String message = "Cannot create type for an unsupported classifier: " + classifier + " ("
                            + String.valueOf(classifier.getClass()) + ")";
                    throw new ReflectionError(message);
                }
                TypeParameter typeParameter = (TypeParameter) classifier;
                descriptor = typeParameter.descriptor;
                if (descriptor == null) {
                    StateErrors.fail(typeParameter, "Descriptor-less type parameter: ");
                    return null;
                }
            }
            // The argument count must equal the constructor's parameter count, so a missing or
            // extra argument fails before any projection is built.
            f(descriptor.getTypeConstructor().getParameters().size(), list.size());
            Object companion = KotlinTypeImpl.COMPANION;
            TypeConstructorImpl typeConstructor = descriptor.getTypeConstructor();
            List projections = typeConstructor.getParameters();
            TypeAttributes attributes = TypeAttributes.EMPTY;
            ArrayList res = new ArrayList<>(IterableUtil.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index < 0 check trips only after the counter overflows int, and that case is
                // reported through ListUtil.
                if (index < 0) {
                    ListUtil.throwIndexOverflow();
                    throw null;
                }
                TypeProjection projection = (TypeProjection) item;
                KotlinTypeImpl typeImpl = (KotlinTypeImpl) projection.type;
                KotlinType kotlinType = typeImpl != null ? typeImpl.type : null;
                Variance variance = projection.variance;
                TypeProjectionImpl projected;
                if (variance == null) {
                    // No variance given: project from the declared type parameter
                    Object parameter = projections.get(index);
                    // The declared parameter at the same index always exists here because f has
                    // already matched the counts.
                    projected = new TypeProjectionImpl((TypeParameterDescriptor) parameter);
                } else {
                    // Each explicit variance maps to its VarianceKind counterpart, and the
                    // getClass call makes a projection that has a variance but no type fail with
                    // NullPointerException.
                    switch (variance) {
                        case INVARIANT:
                            kotlinType.getClass();
                            projected = new TypeProjectionImpl(kotlinType, VarianceKind.INVARIANT);
                            break;
                        case IN:
                            kotlinType.getClass();
                            projected = new TypeProjectionImpl(kotlinType, VarianceKind.IN_VARIANCE);
                            break;
                        case OUT:
                            kotlinType.getClass();
                            projected = new TypeProjectionImpl(kotlinType, VarianceKind.OUT_VARIANCE);
                            break;
                        default:
                            ErrorThrower.throwNoBranchMatched();
                            return null;
                    }
                }
                res.add(projected);
                index = nextIndex;
            }
            // The projections, empty attributes, the type constructor and the nullable flag
            // together form the SimpleType that is wrapped and returned.
            SimpleType simpleType = TypeFactory.simpleType(res, attributes, typeConstructor, nullable);
            return new KotlinTypeImpl(simpleType, null, false);
        }
        // On this path only a ClassifierRef supplies expected type parameters. Any other
        // classifier is checked against zero, so it must come with an empty argument list.
        ClassifierRef classifierRef2 = classifier instanceof ClassifierRef ? (ClassifierRef) classifier : null;
        if (classifierRef2 != null) {
            typeParameters = TypeParameterLookup.parametersOf(classifierRef2);
        }
        checkTypeParameters(typeParameters, list);
        return new ClassifierType(classifier, list, nullable, list2, null, false, false, false, classifierRef, null);
    }

    private static void checkTypeParameters(List typeParameters, List arguments) {
        // A null parameter list counts as empty, so 0 expected against 2 arguments fails in f.
        f((typeParameters == null ? EmptyList.INSTANCE : typeParameters).size(), arguments.size());
    }

    public static View createView(Context context, String className) {
        try {
            Class<View> viewClass = View.class;
            // Class.forName uses the caller's class loader and initialises the class it loads.
            Class<?> clazz = Class.forName(className);
            // A class that is not a View subclass returns null without any exception.
            if (!viewClass.isAssignableFrom(clazz)) {
                return null;
            }
            // Only a constructor taking just a Context is used, and setAccessible lets a
            // non-public one be called.
            Constructor constructor = clazz.getDeclaredConstructor(Context.class);
            constructor.setAccessible(true);
            return (View) constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Signature q(ApkInstaller member) {
        if (member instanceof MethodSignature) {
            String name = ((MethodSignature) member).name;
            String descriptor = ((MethodSignature) member).descriptor;
            name.getClass();
            descriptor.getClass();
            return new Signature(name.concat(descriptor));
        }
        if (member instanceof FieldSignature) {
            String name = ((FieldSignature) member).name;
            String descriptor = ((FieldSignature) member).descriptor;
            name.getClass();
            descriptor.getClass();
            return new Signature(name + "#" + descriptor);
        }
        ErrorThrower.throwNoBranchMatched();
        return null;
    }

    public static ColorStateList r(Context context, EglState eglState, int index) {
        // The state's attributes object is cast to TypedArray, so it must hold one.
        TypedArray a = (TypedArray) eglState.attributes;
        // A resource reference is resolved through ColorUtils first. An absent attribute, a value
        // without a resource id such as an inline color, or a failed lookup falls back to the
        // state's own getFallbackColorStateList.
        if (a.hasValue(index)) {
            int id = a.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList list = ColorUtils.getColorStateList(context, id);
                if (list != null) {
                    return list;
                }
            }
        }
        return eglState.getFallbackColorStateList(index);
    }

    public static ColorStateList s(Context context, TypedArray a, int index) {
        // The order is the same as in r, but the fallback is the TypedArray's own
        // getColorStateList, which returns null for an absent attribute.
        if (a.hasValue(index)) {
            int id = a.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList list = ColorUtils.getColorStateList(context, id);
                if (list != null) {
                    return list;
                }
            }
        }
        return a.getColorStateList(index);
    }

    public static int u(Context context, TypedArray a, int index, int defaultSize) {
        TypedValue tv = new TypedValue();
        if (a.getValue(index, tv)) {
            // Type 2 is a theme attribute reference
            if (tv.type == 2) {
                // tv.data holds the referenced attribute id, which is resolved against the current
                // theme, and the temporary array is recycled before returning.
                TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
                int result = ta.getDimensionPixelSize(0, defaultSize);
                ta.recycle();
                return result;
            }
        }
        // Plain dimensions and absent attributes go straight to getDimensionPixelSize, which
        // returns defaultSize when there is no value.
        return a.getDimensionPixelSize(index, defaultSize);
    }

    public static Drawable v(Context context, int id) {
        // The drawable is resolved through AppCompat's shared ResourceManagerInternal instance
        // rather than through the Context directly.
        return ResourceManagerInternal.get().getDrawable(context, id);
    }

    public static Drawable w(Context context, TypedArray a, int index) {
        // Absent attributes and values without a resource id are read directly from the
        // TypedArray. A resource id goes through v first, with getDrawable as the fallback when v
        // returns null.
        if (!a.hasValue(index)) {
            return a.getDrawable(index);
        }
        int id = a.getResourceId(index, 0);
        if (id == 0) {
            return a.getDrawable(index);
        }
        Drawable d = v(context, id);
        if (d == null) {
            d = a.getDrawable(index);
        }
        return d;
    }

    public static TextParams x(AppCompatTextView textViewCompat) {
        int sdk = Build.VERSION.SDK_INT;
        // From API 28 the view supplies the params directly; below that they are rebuilt from the
        // view's state.
        if (sdk >= 28) {
            return new TextParams(TextViewApi28.getTextMetricsParams(textViewCompat));
        }
        // The paint is copied, so the params do not share the view's own TextPaint object.
        TextPaint textPaint = new TextPaint(textViewCompat.getPaint());
        boolean isRtlLayout = false;
        int breakStrategy;
        int hyphenationFrequency;
        if (sdk >= 23) {
            breakStrategy = 1;
            hyphenationFrequency = 1;
        } else {
            breakStrategy = 0;
            hyphenationFrequency = 0;
        }
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        // Below API 23 the break strategy and hyphenation frequency stay 0; from 23 on they are
        // read from the view.
        if (sdk >= 23) {
            breakStrategy = TextViewApi23.getBreakStrategy(textViewCompat);
            hyphenationFrequency = TextViewApi23.getHyphenationFrequency(textViewCompat);
        }
        // A password transformation forces LTR, whatever the view's direction settings are.
        if (textViewCompat.getTransformationMethod() instanceof PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR;
        } else if (sdk >= 28 && (textViewCompat.getInputType() & 0xf) == 3) {
            // Phone input: direction follows the locale's digits
            byte directionality = Character.getDirectionality(TextViewApi28.getDigitStrings(TextViewApi24.getDecimalFormatSymbols(textViewCompat.getTextLocale()))[0].codePointAt(0));
            if (directionality == 1 || directionality == 2) {
                heuristic = TextDirectionHeuristics.RTL;
            } else {
                heuristic = TextDirectionHeuristics.LTR;
            }
        } else {
            if (textViewCompat.getLayoutDirection() == 1) {
                isRtlLayout = true;
            }
            // The cases follow the View text direction constants: 2 any-RTL, 3 LTR, 4 RTL, 5
            // locale, 7 first-strong RTL, and 6 first-strong LTR, which keeps the initial
            // heuristic.
            switch (textViewCompat.getTextDirection()) {
                case 2: heuristic = TextDirectionHeuristics.ANYRTL_LTR; break;
                case 3: heuristic = TextDirectionHeuristics.LTR; break;
                case 4: heuristic = TextDirectionHeuristics.RTL; break;
                case 5: heuristic = TextDirectionHeuristics.LOCALE; break;
                case 6: break;
                case 7: heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL; break;
                default:
                    // Any other value, such as inherit or first-strong, falls back to
                    // FIRSTSTRONG_RTL when the layout direction is RTL (1) and keeps
                    // FIRSTSTRONG_LTR otherwise.
                    if (isRtlLayout) {
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                    break;
            }
        }
        return new TextParams(textPaint, heuristic, breakStrategy, hyphenationFrequency);
    }

    public static String getSelectedAlbum() {
        // A null or empty cache triggers a read, which gives Default when the preference is unset.
        // A stored empty value is cached as empty and is therefore read again on every call.
        if (TextUtils.isEmpty(selectedAlbum)) {
            selectedAlbum = ((SharedPreferences) MultiViewHost.getInstance().preferences).getString("wallpaper_album", "Default");
        }
        return selectedAlbum;
    }

    public static int getIntervalIndex() {
        // -1 marks the cache as unread. The stored index defaults to 0, and a stored -1 would be
        // read again on every call.
        if (intervalIndex == -1) {
            intervalIndex = ((SharedPreferences) MultiViewHost.getInstance().preferences).getInt("wallpaper_photo_interval", 0);
        }
        return intervalIndex;
    }

    public abstract void G(Throwable error);

    public abstract void H(Event event);

    public abstract void J(Node node, Node next);

    public abstract void K(Node node, Thread thread);

    public abstract boolean c(Queue queue, Waiter waiter);

    public abstract boolean d(Queue queue, Object expected, Object update);

    public abstract boolean e(Queue queue, Node expected, Node update);

    public abstract void t(Scale scale, float x, float y);

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass through
        // without a throws clause. The cast is erased, and the original object is thrown
        // unchanged. The return type only lets callers write throw rethrow(t).
        throw (T) throwable;
    }
}
