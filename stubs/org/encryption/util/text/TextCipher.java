// Stand-in for the text cipher that the package checks call: it decodes nothing. setPassword keeps
// the password and decrypt hands back the text it was given, so the checks find no match.
package org.encryption.util.text;

public class TextCipher {
    private String password;

    public void setPassword(String password) {
        this.password = password;
    }

    public String decrypt(String text) {
        return text;
    }
}
