/*
 * Carries the IM user name and password from the login answer to the IM sign-in call, along with
 * the nickname that comes with them; all three are null until set.
 */
package com.gartavo.qiudai.mode;

/**
 * The IM account that the login answer hands out; the app signs in to IM with it.
 */
public class IMLoginBean {

    private String username;
    private String password;
    private String nickname;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
