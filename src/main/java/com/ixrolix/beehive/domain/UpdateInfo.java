package com.ixrolix.beehive.domain;

/**
 * Payload of an update-check reply, read by fastjson in UpdateInfoParser. No field of it is read
 * anywhere, so it declares none; fastjson only needs the public no-arg constructor.
 */
public class UpdateInfo {

}
