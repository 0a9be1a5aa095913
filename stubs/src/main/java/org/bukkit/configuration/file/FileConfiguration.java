// Stand-in for the Bukkit server API, not the real thing: a plugin's config.yml, read and written
// with SnakeYAML.
package org.bukkit.configuration.file;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();
    private boolean copyDefaults;

    public FileConfiguration(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                Map<String, Object> loaded = new Yaml().load(reader);
                if (loaded != null)
                    values.putAll(loaded);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    // The file's value, else the default, as a string.
    public String getString(String path) {
        // Paths are plain top-level keys here, whereas Bukkit splits them at dots into nested
        // sections.
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value == null ? null : value.toString();
    }

    public Options options() {
        return options;
    }

    // Writes the file's values, and the defaults too when copyDefaults is set.
    public void save() {
        // Bukkit's FileConfiguration.save takes the target file as an argument, whereas this stub
        // saves to the file given at construction.
        Map<String, Object> saved = new LinkedHashMap<>(values);
        if (copyDefaults)
            defaults.forEach(saved::putIfAbsent);
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(dumperOptions).dump(saved, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
