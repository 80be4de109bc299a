/*
 * Assembles the default CameraX configuration backed by Camera2. defaultConfig registers three
 * provider callbacks on a CameraXConfig builder: the camera factory, the device surface manager
 * and the use case config factory. No Camera2 object is created here; each is built only when its
 * provider is invoked. DefaultProvider exposes the same configuration through
 * CameraXConfig.Provider.
 */
package com.garsavex.sdk.camera.camera2;

import com.garsavex.sdk.camera.camera2.internal.Camera2CameraFactory;
import com.garsavex.sdk.camera.camera2.internal.Camera2DeviceSurfaceManager;
import com.garsavex.sdk.camera.camera2.internal.Camera2UseCaseConfigFactory;
import com.garsavex.sdk.camera.core.CameraUnavailableException;
import com.garsavex.sdk.camera.core.CameraXConfig;
import com.garsavex.sdk.camera.core.InitializationException;
import com.garsavex.sdk.camera.core.impl.CameraDeviceSurfaceManager;
import com.garsavex.sdk.camera.core.impl.CameraFactory;
import com.garsavex.sdk.camera.core.impl.UseCaseConfigFactory;

/** Static default configuration implementation for CameraX using Camera2. */
public final class Camera2Config {

    /**
     * Private because the class only holds static factories.
     */
    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        CameraFactory.Provider cameraFactoryProvider = Camera2CameraFactory::new;


        CameraDeviceSurfaceManager.Provider deviceSurfaceManagerProvider =
                (context, cameraManager, availableCameraIds) -> {
                    // CameraUnavailableException from the surface manager constructor is rethrown
                    // as InitializationException, so callers see a single failure type from this
                    // provider.
                    try {
                        return new Camera2DeviceSurfaceManager(context, cameraManager,
                                availableCameraIds);
                    } catch (CameraUnavailableException e) {
                        throw new InitializationException(e);
                    }
                };

        UseCaseConfigFactory.Provider useCaseConfigFactoryProvider =
                context -> new Camera2UseCaseConfigFactory(context);


        return new CameraXConfig.Builder()
                .setCameraFactoryProvider(cameraFactoryProvider)
                .setDeviceSurfaceManagerProvider(deviceSurfaceManagerProvider)
                .setUseCaseConfigFactoryProvider(useCaseConfigFactoryProvider)
                .build();
    }

    /** Configuration provider for using CameraX with Camera2. */
    public static final class DefaultProvider implements CameraXConfig.Provider {

        @Override
        public CameraXConfig getCameraXConfig() {
            // Builds a fresh configuration on every call rather than returning a cached one.
            return Camera2Config.defaultConfig();
        }
    }
}
