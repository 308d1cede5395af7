package com.galravan.photon;

import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        assertNotNull(RuntimeEnvironment.getApplication());
        com.galravan.mdlog.MDLog.i("t", "x %d", 1);
    }
}
