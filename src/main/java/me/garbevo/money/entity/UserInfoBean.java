package me.garbevo.money.entity;

/**
 * The answer to an avatar upload: the avatar's new URL.
 */
public class UserInfoBean extends DefaultBaseEntity {
    public UserInfoEntity.User payload;

    public String getAbsolute() {
        return payload == null ? null : payload.absolute;
    }
}
