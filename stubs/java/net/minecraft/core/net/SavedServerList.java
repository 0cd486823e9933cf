// Stand-in of the game host: the saved servers file, one "name<TAB>address<TAB>showIp" line per server.
package net.minecraft.core.net;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SavedServerList {
    public final File file;
    public final List<ServerData> servers = new ArrayList<>();

    public SavedServerList(File file) {
        this.file = file;
    }

    /** Reads the list; a missing file gives an empty list. */
    public static SavedServerList readFromFile(File file) {
        SavedServerList list = new SavedServerList(file);
        if (file.isFile()) {
            try {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    String[] parts = line.split("\t", -1);
                    if (parts.length >= 2) {
                        list.servers.add(new ServerData(parts[0], parts[1], parts.length < 3 || Boolean.parseBoolean(parts[2])));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return list;
    }

    public void writeToFile() {
        List<String> lines = new ArrayList<>();
        for (ServerData server : servers) {
            lines.add(server.nickname + "\t" + server.address + "\t" + server.showIp);
        }
        try {
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
