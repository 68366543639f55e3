package backend;

import org.junit.runner.notification.RunListener;

/**
 * Starts the backend stand-in once per test JVM, before any Robolectric sandbox loads the app's ConstantsV, so that the
 * app's server settings point at it. Surefire registers it as a JUnit listener (pom.xml).
 */
public class StartBackend extends RunListener {

    public StartBackend() {
        BackendServer.get();
    }
}
