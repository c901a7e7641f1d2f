/*
 * Checks three library helpers apart from the app screens: a heartbeat store whose answer depends
 * on which stored timestamps already fall on today, the main-thread Handler factory's asynchronous
 * flag, and the coroutine helpers that set and restore ThreadLocal values. The heartbeat test
 * builds its own component container, so the factory gets nothing but the application Context. The
 * thread-context test must hand the state returned by each update back to the restore for the same
 * context, because that state holds the values to put back.
 */
package com.evvivan.tictactoeonlinemultiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

import app.coroutines.ThreadContextKt;
import app.handler.MainHandlerFactoryKt;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfoFactory;
import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage;
import com.google.firebase.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;

/** The heartbeat store, createHandler and the coroutine thread-context helpers. */
public class LibraryTest extends AppTest {

    @Test
    public void heartbeatCodeTellsWhichBeatsAreNewToday() {
        // Robolectric's application is the only object the container below can hand out.
        Context context = RuntimeEnvironment.getApplication();
        // Clears the shared storage instance so tags stored by an earlier test can't change the
        // expected codes; the first call below must meet a store that has never seen "fire-auth".
        HeartBeatInfoStorage.instance = null;
        DefaultHeartBeatInfo heartbeats = DefaultHeartBeatInfoFactory.INSTANCE.create(new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                // Class.cast throws for any type the application Context can't be assigned to, so
                // this container only serves Context-like requests.
                return type.cast(context);
            }

            @Override
            public <T> Provider<T> getProvider(Class<T> type) {
                return () -> get(type);
            }

            @Override
            public <T> Set<T> setOf(Class<T> type) {
                // No set components exist here, so every multi-binding lookup sees an empty set.
                return Collections.emptySet();
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Class<T> type) {
                return () -> setOf(type);
            }
        });
        // The same tag twice on one day gives 4 on first sight and then 1, and a new tag on that
        // day gives 2, so the answer depends on the tag's own entry and on the "fire-global" entry
        // edited below.
        assertEquals(4, heartbeats.getHeartBeatCode("fire-auth"));
        assertEquals(1, heartbeats.getHeartBeatCode("fire-auth"));
        assertEquals(2, heartbeats.getHeartBeatCode("fire-db"));
        HeartBeatInfoStorage storage = heartbeats.storageProvider.get();
        // The provider must return one instance, because the edit below only reaches later calls
        // if it lands in the storage they read.
        assertSame(storage, heartbeats.storageProvider.get());
        // Moves the global timestamp back by 86,400,000 ms, one day, so the next "fire-auth" call
        // sees it as not from today and answers 3 instead of 1; apply() updates the in-memory
        // preferences at once, which is all that call needs.
        storage.sharedPreferences.edit().putLong("fire-global", System.currentTimeMillis() - 86_400_000L).apply();
        assertEquals(3, heartbeats.getHeartBeatCode("fire-auth"));
    }

    @Test
    public void createHandlerIsAsynchronousOnlyWhenImmediate() {
        Handler immediate = MainHandlerFactoryKt.createHandler(Looper.getMainLooper(), true);
        Handler plain = MainHandlerFactoryKt.createHandler(Looper.getMainLooper(), false);
        Message first = Message.obtain();
        Message second = Message.obtain();
        immediate.sendMessage(first);
        plain.sendMessage(second);
        // Only the handler made with true marks its messages asynchronous; both handlers still
        // post to the main looper.
        assertTrue(first.isAsynchronous());
        assertFalse(second.isAsynchronous());
        assertSame(Looper.getMainLooper(), immediate.getLooper());
        idle();
    }

    @Test
    public void threadContextUpdatesAndRestoresEveryElement() {
        ThreadLocal<String> first = new ThreadLocal<>();
        ThreadLocal<String> second = new ThreadLocal<>();
        first.set("old 1");
        second.set("old 2");
        CoroutineContext none = EmptyCoroutineContext.INSTANCE;
        // countThreadContext answers an Object: 0 for no elements, the element itself when there
        // is exactly one, and a number from two elements on.
        assertEquals(0, ThreadContextKt.countThreadContext(none));
        // Passing null lets update work out the count itself; on an empty context the pair must do
        // nothing and not throw.
        ThreadContextKt.restoreThreadContext(none, ThreadContextKt.updateThreadContext(none, null));

        CoroutineContext one = ThreadContextElementKt.asContextElement(first, "new 1");
        assertSame(one, ThreadContextKt.countThreadContext(one));
        // The returned state is what restore uses to put the old ThreadLocal value back.
        Object state = ThreadContextKt.updateThreadContext(one, null);
        assertEquals("new 1", first.get());
        ThreadContextKt.restoreThreadContext(one, state);
        assertEquals("old 1", first.get());

        CoroutineContext two = one.plus(ThreadContextElementKt.asContextElement(second, "new 2"));
        assertEquals(2, ThreadContextKt.countThreadContext(two));
        // With two elements the state carries both old values, so one restore brings back "old 1"
        // and "old 2" together.
        state = ThreadContextKt.updateThreadContext(two, null);
        assertEquals("new 1", first.get());
        assertEquals("new 2", second.get());
        ThreadContextKt.restoreThreadContext(two, state);
        assertEquals("old 1", first.get());
        assertEquals("old 2", second.get());
    }
}
