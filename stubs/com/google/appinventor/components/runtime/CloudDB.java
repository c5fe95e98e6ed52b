// Stand-in for App Inventor's runtime: CloudDB keeps a project's tags on a Redis server; this one
// talks to it through Jedis. The server name DEFAULT means the Redis server on this machine.
package com.google.appinventor.components.runtime;

import redis.clients.jedis.Jedis;

public class CloudDB implements Component {
  private String projectID = "";
  private String redisServer = "DEFAULT";
  private int redisPort = 6381;

  public CloudDB(Form container) {
  }

  public void ProjectID(String projectID) {
    this.projectID = projectID;
  }

  public void RedisServer(String redisServer) {
    this.redisServer = redisServer;
  }

  public void RedisPort(int redisPort) {
    this.redisPort = redisPort;
  }

  public void StoreValue(String tag, String value) {
    try (Jedis jedis = connect()) {
      jedis.set(key(tag), value);
    }
  }

  /** Reads the tag and fires GotValue(tag, value), with valueIfTagNotThere for a tag never stored. */
  public void GetValue(String tag, Object valueIfTagNotThere) {
    String value;
    try (Jedis jedis = connect()) {
      value = jedis.get(key(tag));
    }
    EventDispatcher.dispatchEvent(this, "GotValue", tag, value == null ? valueIfTagNotThere : value);
  }

  private Jedis connect() {
    return new Jedis(redisServer.equals("DEFAULT") ? "localhost" : redisServer, redisPort);
  }

  private String key(String tag) {
    return projectID + ":" + tag;
  }
}
