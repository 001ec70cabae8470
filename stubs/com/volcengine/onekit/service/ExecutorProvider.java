// Stand-in for Volcengine OneKit (service locator, not served by Maven Central): the executor service's contract.
package com.volcengine.onekit.service;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService getIOExcutor(String name);
}
