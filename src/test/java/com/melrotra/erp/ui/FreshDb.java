package com.melrotra.erp.ui;

import java.lang.reflect.Field;
import java.util.Map;

import net.tsz.afinal.FinalDb;

import org.junit.rules.ExternalResource;

/**
 * {@code @Rule public FreshDb db = new FreshDb();}: afinal's FinalDb keeps its open databases in a
 * static map that outlives a test's Application, so the running field task or GPS points one test
 * stores would show in the next. Forgetting them before and after each test gives every test the
 * empty database of a fresh install.
 */
public class FreshDb extends ExternalResource {
    @Override
    protected void before() throws Exception {
        Field f = FinalDb.class.getDeclaredField("daoMap");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
    }

    @Override
    protected void after() {
        try {
            before();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
