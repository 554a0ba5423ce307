/*
 * Runs AppBootstrap under Robolectric with stub modules that append their names to started when
 * onInit is called, then compares the recorded order.
 */
package app.boot;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * In the main process the modules bound to MAIN start, the main ones before the secondary ones,
 * each in the order they were added; a module of other processes alone does not start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {

    private final List<String> started = new ArrayList<>();

    private AppModule module(String name) {
        return new AppModule() {
            @Override
            public void onInit(Application application) {
                started.add(name);
            }

            @Override
            public String getName() {
                return name;
            }
        };
    }

    @Test
    public void startsTheMainProcessModulesInOrder() {
        // push is added first but starts last because it is secondary; remote is bound only to
        // OTHER and is left out of the main process.
        new AppBootstrap()
                .addSecondaryModule(module("push"), AppVariant.MAIN, AppVariant.OTHER)
                .addModule(module("log"), AppVariant.MAIN)
                .addModule(module("remote"), AppVariant.OTHER)
                .addModule(module("http"), AppVariant.MAIN)
                .start(RuntimeEnvironment.getApplication());

        // Expected order: the main modules log and http in the order they were added, then the
        // secondary push.
        assertEquals(List.of("log", "http", "push"), started);
    }
}
