package com.opentok.android;

/**
 * Stand-in for the OpenTok video SDK (its native video runtime is not served here): a stream that a
 * publisher sends into a session.
 */
public class Stream {
    private final String streamId;
    private final String name;
    private final Connection connection;
    final PublisherKit publisher;

    Stream(String streamId, String name, Connection connection, PublisherKit publisher) {
        this.streamId = streamId;
        this.name = name;
        this.connection = connection;
        this.publisher = publisher;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public Connection getConnection() {
        return connection;
    }
}
