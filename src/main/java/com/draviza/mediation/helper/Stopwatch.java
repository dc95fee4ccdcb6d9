/*
 * Measures wall-clock milliseconds between start() and stop(), and returns the difference as a
 * string.
 */
package com.draviza.mediation.helper;

public class Stopwatch
{
    public long startTime = 0;
    public long stopTime = 0;
    public boolean running = false;

    public void reset()
    {
        startTime = 0;
        stopTime = 0;
        running = false;
    }

    public void start()
    {
        startTime = System.currentTimeMillis();
        this.running = true;
    }

    public void stop()
    {
        stopTime = System.currentTimeMillis();
        this.running = false;
    }

    public String getElapsedTime()
    {
        long elapsed;
        // Only meaningful after start then stop: start at 1000 and stop at 1250 give "250".
        // Calling start without stop leaves stopTime at 0, which gives a negative value.
        elapsed = (stopTime - startTime);
        return String.valueOf(elapsed);
    }

    public boolean isRunning()
    {
       return running;
    }

    public void setRunning(boolean running)
    {
        this.running = running;
    }
}
