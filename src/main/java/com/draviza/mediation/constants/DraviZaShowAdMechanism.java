package com.draviza.mediation.constants;

/**
 * How the networks of a scene are taken in turn; the server's adsQueueType selects Priority.
 */
public enum DraviZaShowAdMechanism {
    RoundRobin,
    Priority
}
