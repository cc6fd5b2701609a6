/*
 * Wraps the application context together with the registry, memory cache, error handler, engine,
 * component list, log factory and preferences handed to the constructor, and exposes them as
 * public final fields. Default request options are created lazily under the instance lock. b()
 * returns the registry through the memoizing supplier built in the constructor.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.GlideSuppliers;
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;

import cache.MemoryCache;
import app.media.MultiViewHost;
import logging.LogFactory;
import registry.ModelRegistry;
import transitions.TransitionFactories;
import ui.ErrorHandler;

import java.util.List;

/**
 * 封装全局依赖项的上下文。
 */
public final class e_2 extends ContextWrapper {

    // 默认全局选项
    public static final a_2 k;

    // 默认请求选项，延迟初始化
    public RequestOptions j;

    public final ModelRegistry a;

    // 内存缓存
    public final MemoryCache c;

    public final ErrorHandler d;

    public final List e;

    public final Engine f;

    // 日志工厂
    public final LogFactory g;

    public final MultiViewHost h;

    // 日志级别
    public final int i;

    public final GlideSupplier b;

    static {
        a_2 defaultOptions = new a_2();
        defaultOptions.g = TransitionFactories.DEFAULT;
        k = defaultOptions;
    }

    public e_2(
            Context context,
            ModelRegistry registry,
            GlideSupplier registrySupplier,
            MemoryCache memoryCache,
            ErrorHandler errorHandler,
            Engine engine,
            List components,
            LogFactory logFactory,
            MultiViewHost userPreferences) {
        // getApplicationContext() is passed to super, so the wrapper keeps the application context
        // even when it is given an Activity.
        super(context.getApplicationContext());
        a = registry;
        c = memoryCache;
        d = errorHandler;
        e = components;
        f = engine;
        g = logFactory;
        h = userPreferences;
        i = 4;
        // Each instance gets its own memoizing supplier built from registrySupplier.
        b = GlideSuppliers.memorize(registrySupplier);
    }

    /**
     * 返回默认的请求选项，首次调用时创建并锁定。
     */
    public final synchronized RequestOptions a() {
        // synchronized makes concurrent first calls create only one RequestOptions, and lock()
        // freezes it before it is shared.
        if (j == null) {
            RequestOptions options = new RequestOptions();
            options.lock();
            j = options;
        }
        return j;
    }

    public final Registry b() {
        // The supplier's value is cast to Registry, so registrySupplier must produce one.
        return (Registry) b.get();
    }
}
