/*
 * Stand-in for com.github.ihsanbal:LoggingInterceptor (not served): the log level the app asks for.
 */
package com.ihsanbal.logging;

public enum Level {
    /** the request line and the response status line */
    BASIC
}
