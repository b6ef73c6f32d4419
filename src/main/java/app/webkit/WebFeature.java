/*
 * Describes optional web features by a name and a lookup key and decides whether each can be used.
 * A feature counts as supported if its subclass accepts the running SDK level, or if its key is
 * found in the feature names reported by the provider. Every constructed feature adds itself to a
 * static registry that getAll exposes read-only. The provider's names are fetched once, lazily,
 * the first time isListed runs.
 */
package app.webkit;

import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import reflect.ReflectUtils;

/**
 * A feature that is supported either by the platform or by the feature list of the WebView provider.
 */
@SuppressWarnings({"unused", "unchecked"})
public abstract class WebFeature implements FeatureSpec {


    // Grows with each construction and is never pruned. WebFeature defines no equals or hashCode,
    // so two features with the same name are both kept.
    private static final Set registry = new HashSet();
    private final String name;
    private final String key;

    // BaseFeature, LegacyFeature, CoreFeature and DefaultFeature all report platform support on
    // any SDK level. isSupported is therefore always true for them, and the provider list is never
    // consulted.
    public static class BaseFeature extends WebFeature {

        BaseFeature(String name, String key) {
            super(name,key);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            return true;
        }
    }

    public static class LegacyFeature extends WebFeature {

        LegacyFeature(String name, String key) {
            super(name,key);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            return true;
        }
    }

    public static class CoreFeature extends WebFeature {

        CoreFeature(String name, String key) {
            super(name,key);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            return true;
        }
    }

    public static class DefaultFeature extends WebFeature {

        DefaultFeature(String name, String key) {
            super(name,key);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            return true;
        }
    }

    /**
     * Supported by the platform from API level 28.
     */
    public static class PieFeature extends WebFeature {

        PieFeature(String name, String key) {
            super(name,key);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            // For example, on SDK 27 this returns false and isSupported falls back to the provider
            // list; on SDK 28 or later it returns true.
            if (Build.VERSION.SDK_INT < 28) {
                return false;
            }
            return true;
        }
    }

    /**
     * Supported by the platform from API level 29.
     */
    public static class Android10Feature extends WebFeature {

        Android10Feature(String name, String key) {
            super(name,key);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            return Build.VERSION.SDK_INT >= 29;
        }
    }

    // Abstract, so it can only be used through a subclass; platform support starts at SDK 33.
    public abstract static class TiramisuFeature extends WebFeature {

        TiramisuFeature(String name,String key){
            super(name,key);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            return Build.VERSION.SDK_INT >= 33;
        }
    }

    /**
     * Never supported by the platform; only the provider's feature list can enable it.
     */
    public static class UnsupportedFeature extends WebFeature {
        UnsupportedFeature(String name,String key){
            super(name,key);
        }

        @Override
        public final boolean isSupportedByPlatform() {
            return false;
        }
    }

    // A read-only view over the live registry, so features created later also appear in it.
    public static Set getAll() {
        return Collections.unmodifiableSet(registry);
    }

    WebFeature(String name, String key) {
        this.name = name;
        this.key = key;
        // Registration happens on every construction, so even a feature that is never queried
        // shows up in getAll.
        registry.add(this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean isSupported() {
        // Short-circuits: when the platform supports the feature, isListed is not called and the
        // provider's names are not loaded.
        return isSupportedByPlatform() || isListed();
    }

    /**
     * Whether the running platform supports this feature.
     */
    public abstract boolean isSupportedByPlatform();

    public boolean isListed() {
        // Checks the key, not the name, against the provider's set.
        return ReflectUtils.containsOrDev(AllowedFeatures.allowedNames, this.key);
    }

    // Holder class: allowedNames is built on the first access to this class, which is the first
    // isListed call. If the provider call throws there, this class fails to initialize.
    private static abstract class AllowedFeatures {
        /**
         * Feature names reported by the WebView provider.
         */
        static final Set allowedNames = new HashSet(Arrays.asList(ProviderBridge.getProvider().getFeatures()));
    }

}
