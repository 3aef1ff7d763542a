package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's VerifierResult: the outcome of one voiceprint round. For training, suc
 * counts the rounds passed of rgn, and vid names the voiceprint once the last round has passed.
 */
public class VerifierResult {
	public int ret;
	public int suc;
	public int rgn;
	public String vid;

	public VerifierResult(int ret, int suc, int rgn, String vid) {
		this.ret = ret;
		this.suc = suc;
		this.rgn = rgn;
		this.vid = vid;
	}
}
