package me.garbevo.money.entity;

/**
 * The user of this device: the id the H5 pages and the push alias use, the avatar's URL.
 */
public class UserInfoEntity extends DefaultBaseEntity {
    public User payload;

    public static class User {
        public String id;
        public String absolute;
    }

    public String getId() {
        return payload == null ? null : payload.id;
    }

    public String getAbsolute() {
        return payload == null ? null : payload.absolute;
    }

    public void setAbsolute(String absolute) {
        payload.absolute = absolute;
    }
}
