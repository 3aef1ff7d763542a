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
    public int compareTasks(Runnable runnable, Runnable runnable1)
    {
        if(runnable.hashCode() > runnable1.hashCode())
            return 1;
        else if(runnable.hashCode() == runnable1.hashCode())
            return 0;
        else
            return -1;
    }

    public int compare(Object obj, Object obj1)
    {
        return compareTasks((Runnable)obj, (Runnable)obj1);
    }
}
