/*
 * Per-thread slot for the source target during a depth copy.
 */
package xyz.zalvevo.taczvistacompat;

import com.mojang.blaze3d.pipeline.RenderTarget;

public class FixModContext {
    public static final ThreadLocal<RenderTarget> currentSource = new ThreadLocal<>();
}
