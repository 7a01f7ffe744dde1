/*
 * Stand-in for the OpenTok video SDK (its native video runtime and media servers are not served
 * here). Sessions with the same session id in this process are joined for real: connecting,
 * publishing, dropping streams and signals reach the other connected clients (signals reach the
 * sender too), through the listeners, on the main thread. No audio or video is carried.
 */
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Session {
    private static final Map<String, List<Session>> ROOMS = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String apiKey;
    private final String sessionId;
    private final List<PublisherKit> publishers = new ArrayList<>();
    private SessionListener sessionListener;
    private SignalListener signalListener;
    private Connection connection;

    private Session(String apiKey, String sessionId) {
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError opentokError);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public Connection getConnection() {
        return connection;
    }

    public void setSessionListener(SessionListener listener) {
        this.sessionListener = listener;
    }

    public void setSignalListener(SignalListener listener) {
        this.signalListener = listener;
    }

    public void connect(String token) {
        main.post(() -> {
            // Any non-empty token and any key and session id are accepted here, since there is no
            // server to check them; the SDK checks the credentials with its servers and reports a
            // refused connection through onError.
            if (apiKey == null || sessionId == null || token == null || token.isEmpty()) {
                if (sessionListener != null) {
                    sessionListener.onError(this, new OpentokError("Invalid session credentials"));
                }
                return;
            }
            List<Session> room = room();
            // The connection id is a random UUID made here, and the stream ids in publish are made
            // the same way; in the SDK both ids come from the session's servers.
            connection = new Connection(UUID.randomUUID().toString());
            room.add(this);
            if (sessionListener != null) {
                sessionListener.onConnected(this);
            }
            for (Session other : room) {
                for (PublisherKit publisher : other.publishers) {
                    if (other != this && sessionListener != null) {
                        sessionListener.onStreamReceived(this, publisher.stream);
                    }
                }
            }
        });
    }

    public void publish(PublisherKit publisher) {
        main.post(() -> {
            if (connection == null) {
                if (publisher.getListener() != null) {
                    publisher.getListener().onError(publisher, new OpentokError("Not connected"));
                }
                return;
            }
            publisher.stream = new Stream(UUID.randomUUID().toString(), publisher.getName(), connection, publisher);
            publishers.add(publisher);
            if (publisher.getListener() != null) {
                publisher.getListener().onStreamCreated(publisher, publisher.stream);
            }
            for (Session other : room()) {
                if (other != this && other.sessionListener != null) {
                    other.sessionListener.onStreamReceived(other, publisher.stream);
                }
            }
        });
    }

    public void unpublish(PublisherKit publisher) {
        main.post(() -> drop(publisher));
    }

    private void drop(PublisherKit publisher) {
        if (!publishers.remove(publisher)) {
            return;
        }
        Stream stream = publisher.stream;
        publisher.stream = null;
        if (publisher.getListener() != null) {
            publisher.getListener().onStreamDestroyed(publisher, stream);
        }
        for (Session other : room()) {
            if (other != this && other.sessionListener != null) {
                other.sessionListener.onStreamDropped(other, stream);
            }
        }
    }

    /** Subscribing needs no set-up here: the subscriber's view is ready once it is built. */
    public void subscribe(Subscriber subscriber) {
        if (subscriber.getStream() == null || subscriber.getStream().publisher.stream == null) {
            if (sessionListener != null) {
                main.post(() -> sessionListener.onError(this, new OpentokError("Stream not available")));
            }
        }
    }

    public void sendSignal(String type, String data) {
        main.post(() -> {
            if (connection == null) {
                return;
            }
            Connection from = connection;
            for (Session other : new ArrayList<>(room())) {
                if (other.signalListener != null) {
                    other.signalListener.onSignalReceived(other, type, data, from);
                }
            }
        });
    }

    public void disconnect() {
        main.post(() -> {
            if (connection == null) {
                return;
            }
            for (PublisherKit publisher : new ArrayList<>(publishers)) {
                drop(publisher);
            }
            room().remove(this);
            connection = null;
            if (sessionListener != null) {
                sessionListener.onDisconnected(this);
            }
        });
    }

    private List<Session> room() {
        synchronized (ROOMS) {
            List<Session> room = ROOMS.get(sessionId);
            if (room == null) {
                room = new ArrayList<>();
                ROOMS.put(sessionId, room);
            }
            return room;
        }
    }

    public static class Builder {
        private final String apiKey;
        private final String sessionId;

        /**
         * The context is not kept in this stub, unlike the SDK's builder, which uses it.
         */
        public Builder(Context context, String apiKey, String sessionId) {
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(apiKey, sessionId);
        }
    }
}
