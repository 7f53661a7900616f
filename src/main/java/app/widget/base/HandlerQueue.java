/*
 * Posts runnables to an Android Handler while also keeping them in a doubly linked list hanging
 * off a sentinel node, so a runnable can later be found by identity and cancelled. Every node
 * shares the queue's one lock: post appends under it, remove searches and unlinks under it, and a
 * posted task unlinks its own node just before running. The handler only sees WeakTask wrappers,
 * which hold the runnable and its node through weak references.
 */
package app.widget.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class HandlerQueue {
    /**
     * A reentrant lock is needed because remove holds it while calling unlink, which locks the
     * same object again.
     */
    public Lock lock = new ReentrantLock();
    public final Node sentinel = new Node(lock, null);
    public final QueueHandler handler = new QueueHandler();

    public final WeakTask post(Runnable task) {
        Objects.requireNonNull(task, "Runnable can't be null");
        Node node = new Node(lock, task);
        Node head = sentinel;
        head.lock.lock();
        try {
            // 插入到哨兵节点之后
            Node first = head.prev;
            // sentinel.prev points at the newest node, and each new node goes between it and the
            // sentinel, so walking prev from the sentinel visits the newest node first.
            if (first != null) {
                first.next = node;
            }
            node.prev = first;
            head.prev = node;
            node.next = head;
        } finally {
            head.lock.unlock();
        }
        handler.post(node.handle);
        return node.handle;
    }

    public final void remove(Runnable task) {
        Node current = sentinel;
        WeakTask result = null;
        current.lock.lock();
        current:
        try {
            // Matches by reference, not equals, and stops at the newest match, so a runnable
            // posted twice loses only its latest copy per call.
            for (Node prev = current.prev; prev != null; prev = prev.prev) {
                if (prev.runnable == task) {
                    result = prev.unlink();
                    break current;
                }
            }
        } finally {
            current.lock.unlock();
        }
        // removeCallbacks runs outside the lock and is given the WeakTask, since that wrapper is
        // what the handler queued.
        if (result != null) handler.removeCallbacks(result);
    }

    public static class Node {
        public final WeakTask handle;
        public final Runnable runnable;
        public Node prev;
        public Node next;
        public Lock lock;

        public Node(Lock lock, Runnable r) {
            runnable = r;
            this.lock = lock;
            handle = new WeakTask(new WeakReference<>(r), new WeakReference<>(this));
        }

        /**
         * 从链表中解除任务
         */
        public WeakTask unlink() {
            lock.lock();
            try {
                if (next != null) {
                    next.prev = prev;
                }
                if (prev != null) {
                    prev.next = next;
                }
                next = null;
                prev = null;
            } finally {
                lock.unlock();
            }
            return handle;
        }
    }

    /**
     * Posted runnables never reach handleMessage, because Handler runs a message's Runnable
     * callback directly.
     */
    public static class QueueHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // do nothing
        }
    }

    public static class WeakTask implements Runnable {
        public final WeakReference<Runnable> task;
        public final WeakReference<Node> node;

        public WeakTask(WeakReference<Runnable> task, WeakReference<Node> node) {
            this.task = task;
            this.node = node;
        }

        @Override
        public void run() {
            Runnable task = this.task.get();
            Node node = this.node.get();
            // The node is unlinked before the task runs, so a running task that calls remove on
            // itself no longer finds its own node.
            if (node != null) node.unlink();
            if (task != null) task.run();
        }
    }
}
