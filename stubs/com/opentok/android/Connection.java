package com.opentok.android;

/**
 * Stand-in for the OpenTok video SDK (its native video runtime is not served here): one client's
 * connection to a session.
 */
public class Connection {
    private final String connectionId;

    Connection(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getConnectionId() {
        return connectionId;
    }
}
