package com.ixrolix.beehive.domain;

/**
 * Payload of a push reply, read by fastjson in PushParser. No field of it is read anywhere, so it
 * declares none; fastjson only needs the public no-arg constructor.
 */
public class Push {

}
