// Stand-in for Volcengine OneKit (service locator, not served by Maven Central): the device service's contract.
package com.volcengine.onekit.service;

public interface Device {
    String getDeviceID();
}
