// Stand-in for the card scanner's result callback.
package com.shouzhong.scanner;

public interface Callback {
    void result(Result result);
}
