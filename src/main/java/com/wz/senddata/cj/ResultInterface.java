package com.wz.senddata.cj;

/** Receives the server's answer, or null when the request failed. */
public interface ResultInterface {
	void result(String res);
}
