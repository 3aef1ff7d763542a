/*
 * Comparator for Runnables that orders them by ascending hashCode, and holds the ThreadPoolManager
 * given at construction.
 */
package unnamed;

import com.ixrolix.beehive.base.net.ThreadPoolManager;

import java.util.Comparator;

public class RunnableComparator
    implements Comparator
{
	final ThreadPoolManager manager;

    public RunnableComparator(ThreadPoolManager threadpoolmanager)
    {
    	manager = threadpoolmanager;
    }

    /**
     * Orders by hash code, ascending. Equal hash codes give 0.
     */
    public int compareTasks(Runnable lhs, Runnable rhs)
    {
        // Compares the values instead of subtracting them, so hash codes of opposite sign cannot
        // overflow the result.
        if(lhs.hashCode() > rhs.hashCode())
            return 1;
        else if(lhs.hashCode() == rhs.hashCode())
            return 0;
        else
            return -1;
    }

    public int compare(Object lhs, Object rhs)
    {
        // Raw Comparator entry point, so a non-Runnable argument throws ClassCastException.
        return compareTasks((Runnable)lhs, (Runnable)rhs);
    }
}
