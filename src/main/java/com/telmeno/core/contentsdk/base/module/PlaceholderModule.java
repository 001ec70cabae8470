/*
 * Marker module with no members of its own; its fallback inherits everything from
 * BaseModuleDefault.
 */
package com.telmeno.core.contentsdk.base.module;

public interface PlaceholderModule extends BaseModule {

    final class PlaceholderModuleImpl extends BaseModuleDefault
            implements PlaceholderModule {

    }
}
