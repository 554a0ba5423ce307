// Stand-in for the card scanner's result: the kind of card (1 = ID card front) and its data as
// JSON.
package com.shouzhong.scanner;

public class Result {
    public int type;
    public String data;
}
