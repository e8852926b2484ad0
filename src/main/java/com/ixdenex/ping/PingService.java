/*
 * Periodically measures how long a TCP connect takes to each registered address and reports the
 * result. addPingTask registers urls with their listener and a per-url Grade. startTask launches
 * one daemon thread that loops over a snapshot of the registrations, and stopTask ends the loop
 * and forgets everything. The maps are guarded by the instance lock, which the worker holds only
 * to copy or read, so listeners are called on the worker thread without the lock held. Results are
 * in milliseconds, and 0 means the connection failed.
 */
package com.ixdenex.ping;

import com.ixdenex.ping.grade.INetGrade;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 定时测网络：每隔一段时间对登记的地址各连一次（TCP 连接到其主机和端口），
 * 把耗时（毫秒，连不上为 0）交给监听者。
 */
public class PingService {

    /**
     * Connect timeout in milliseconds, taken from INetGrade.DELAY; a connect slower than this
     * times out and is reported as 0.
     */
    private static final int CONNECT_TIMEOUT = (int) INetGrade.DELAY;

    /**
     * volatile so the double-checked locking in getService publishes a fully built instance.
     */
    private static volatile PingService service;

    /**
     * Maps each url to its listener. Re-adding a url replaces its listener but keeps its place,
     * because LinkedHashMap keeps first-insertion order, which is also the order urls are pinged
     * in.
     */
    private final Map<String, IPingListener> tasks = new LinkedHashMap<>();
    /**
     * Delay history per url, kept across re-registration so min and max survive until stopTask.
     */
    private final Map<String, Grade> grades = new LinkedHashMap<>();
    private Thread worker;
    /**
     * volatile because the worker reads it in its loop without holding the lock.
     */
    private volatile boolean running;

    private PingService() {
    }

    public static PingService getService() {
        if (service == null) {
            synchronized (PingService.class) {
                if (service == null) {
                    service = new PingService();
                }
            }
        }
        return service;
    }

    /**
     * 登记要测的地址，结果交给 listener。
     */
    public synchronized void addPingTask(List<String> urlList, IPingListener listener) {
        // A null list is ignored. A null listener is allowed; those urls are then pinged without
        // any report.
        if (urlList == null) {
            return;
        }
        for (String url : urlList) {
            tasks.put(url, listener);
            if (!grades.containsKey(url)) {
                grades.put(url, new Grade());
            }
        }
    }

    /**
     * 开始测：每轮对每个地址连 count 次，轮与轮之间隔 sleepTime 毫秒。已在测时不重复开始。
     */
    public synchronized void startTask(final int sleepTime, final int count) {
        // Calls made while already running are ignored, so the sleepTime and count of the first
        // call stay in effect.
        if (running) {
            return;
        }
        running = true;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    List<Map.Entry<String, IPingListener>> round;
                    synchronized (PingService.this) {
                        // Taking a snapshot lets addPingTask and stopTask change the map while
                        // this round pings without holding the lock.
                        round = new ArrayList<>(tasks.entrySet());
                    }
                    for (Map.Entry<String, IPingListener> task : round) {
                        // A count below 1 still gives one ping per url per round. The running
                        // check lets stopTask cut a round short between pings.
                        for (int i = 0; i < Math.max(1, count) && running; i++) {
                            Grade grade;
                            synchronized (PingService.this) {
                                grade = grades.get(task.getKey());
                            }
                            // A url whose Grade was cleared by stopTask after the snapshot was
                            // taken has its remaining pings skipped.
                            if (grade == null) {
                                break;
                            }
                            grade.setNowDelay(ping(task.getKey()));
                            if (task.getValue() != null) {
                                // The listener gets the same Grade object every time, holding the
                                // latest, min and max delays.
                                task.getValue().onPingResult(task.getKey(), grade);
                            }
                        }
                    }
                    try {
                        // Example: sleepTime 5000 with count 2 pings each url twice, then waits 5
                        // s. An interrupt from stopTask wakes this sleep and ends the thread.
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "PingService");
        // Daemon so the thread does not keep the process alive.
        worker.setDaemon(true);
        worker.start();
    }

    /**
     * 停止测并清掉登记的地址。
     */
    public synchronized void stopTask() {
        // Cleared before the interrupt so a worker that is between pings also leaves its loop.
        running = false;
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        tasks.clear();
        grades.clear();
    }

    /**
     * 连一次，返回耗时毫秒；连不上返回 0。
     */
    private static long ping(String url) {
        try {
            URI uri = URI.create(url.contains("://") ? url : "http://" + url);
            String host = uri.getHost();
            // Text that parses but has no host part counts as a failure.
            if (host == null) {
                return 0;
            }
            int port = uri.getPort();
            if (port < 0) {
                // With no explicit port, https uses 443 and any other scheme uses 80.
                port = "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
            }
            long start = System.currentTimeMillis();
            // The socket is closed right after connecting and no data is sent, so only the connect
            // time is measured.
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            } finally {
                socket.close();
            }
            // At least 1, so a very fast connection is never mistaken for the 0 that means
            // failure.
            return Math.max(1, System.currentTimeMillis() - start);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 一个地址的时延记录。
     */
    private static class Grade implements INetGrade {
        private long minDelay;
        private long maxDelay;
        private long nowDelay;

        @Override
        public long getMinDelay() {
            return minDelay;
        }

        @Override
        public long getMaxDelay() {
            return maxDelay;
        }

        @Override
        public long getNowDelay() {
            return nowDelay;
        }

        @Override
        public void setNowDelay(long delay) {
            nowDelay = delay;
            if (delay > 0) {
                minDelay = minDelay == 0 ? delay : Math.min(minDelay, delay);
                maxDelay = Math.max(maxDelay, delay);
            }
        }
    }
}
