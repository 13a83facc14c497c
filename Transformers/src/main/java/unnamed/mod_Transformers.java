/*
 * Forge network mod entry point that hands the version, priorities, loading and post-load
 * callbacks to static TransformersCore methods, after first registering itself as
 * TransformersCore.instance.
 */
package unnamed;

import Transformers.TransformersCore;

import forge.NetworkMod;

public class mod_Transformers extends NetworkMod
{

    public mod_Transformers()
    {
    }

    public String getVersion()
    {
        return TransformersCore.getVersion();
    }

    public void load()
    {
        // Assigned before TransformersCore.load() runs so the instance is already set during loading.
        TransformersCore.instance = this;
        TransformersCore.load();
    }

    public String getPriorities()
    {
        return TransformersCore.getPriorities();
    }

    public void modsLoaded()
    {
        TransformersCore.modsLoaded();
    }

    public static String getConfigPath()
    {
        return ".";
    }

    public boolean clientSideRequired()
    {
        // Together with serverSideRequired, these flags say the client must have this mod but the
        // server need not.
        return true;
    }

    public boolean serverSideRequired()
    {
        return false;
    }
}
