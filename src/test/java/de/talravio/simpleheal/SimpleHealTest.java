/*
 * Loads the plugin on the Server from the stubs folder and drives its four commands. Each test
 * calls start to get a fresh plugins folder with Steve and Alex online, then sends command lines
 * through type. It then checks the exact messages, sounds and health or food values that result.
 * Because the usage line appears whenever the executor returns false, the expected lists also fix
 * which calls report success. Every test must call start before type, since type uses the players
 * that start creates.
 */
package de.talravio.simpleheal;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SimpleHealTest {
    /**
     * JUnit gives each test a new empty folder, so a config.yml written by one test never reaches
     * another.
     */
    @TempDir
    Path plugins;
    /**
     * Server's constructor also registers it as the server that Bukkit.getPlayer and
     * getOnlinePlayers search.
     */
    Server server;
    Player steve;
    Player alex;

    // Loads the built plugin as the server does, after writing its config.yml when one is given.
    // Steve is an operator, Alex is not; both start with health 5 and food level 5.
    void start(String config) throws Exception {
        // Null leaves no config.yml, so the plugin falls back on its defaults, which the first
        // test shows it then writes out.
        if (config != null) {
            Files.createDirectories(plugins.resolve("SimpleHeal"));
            Files.write(plugins.resolve("SimpleHeal/config.yml"), config.getBytes(StandardCharsets.UTF_8));
        }
        server = new Server(plugins.toFile());
        server.load(getClass().getClassLoader());
        steve = server.join("Steve", true);
        alex = server.join("Alex", false);
        // Players join with 20 health and 20 food, so setting 5 makes any filling show as a change
        // back to 20.
        for (Player player : asList(steve, alex)) {
            player.setHealth(5);
            player.setFoodLevel(5);
        }
    }

    // Types the line as the sender and returns what the sender receives; all that the players
    // received before is cleared.
    List<String> type(CommandSender sender, String line) {
        // Clearing every list lets a test read alex.received afterwards and see only what this one
        // command sent him.
        steve.received.clear();
        alex.received.clear();
        sender.received.clear();
        server.dispatch(sender, line);
        // This is the sender's live list, so the next type call clears it; tests read it before
        // typing again.
        return sender.received;
    }

    @Test
    void enablingWritesTheDefaultsAndEveryCommandRefusesTheConsole() throws Exception {
        start(null);
        // The quotes show that the defaults were stored as strings and written in the order they
        // were added.
        assertEquals(asList("HealFeed: 'false'", "Playsound: 'true'", "FeedBurp: 'false'"),
                Files.readAllLines(plugins.resolve("SimpleHeal/config.yml")));

        // The console passes every permission check, so this is the player-only refusal; the usage
        // line after it means the executor returned false.
        assertEquals(asList("Only players can use the command!", "/heal [player|all]"), type(server.console, "/heal"));
        assertEquals(asList("Only players can use the command!", "/feed [player|all]"), type(server.console, "/feed"));
        assertEquals(asList("Only players can use the command!", "/health [player]"), type(server.console, "/health"));
        assertEquals(asList("/simpleheal [creator]"), type(server.console, "/simpleheal"));
    }

    @Test
    void withoutPermissionEveryCommandRefuses() throws Exception {
        start(null);
        String refusal = "§cYou don't have permission to perform this command!";
        assertEquals(asList(refusal, "/heal [player|all]"), type(alex, "/heal"));
        assertEquals(asList(refusal, "/feed [player|all]"), type(alex, "/feed"));
        assertEquals(asList(refusal, "/health [player]"), type(alex, "/health"));
        assertEquals(asList(refusal, "/simpleheal [creator]"), type(alex, "/simpleheal"));
        // Alex is unchanged, so the refusal comes before any healing.
        assertEquals(5, alex.getHealth());
        assertEquals(5, alex.getFoodLevel());
    }

    @Test
    void healFillsTheLivesOfYourselfAPlayerByPrefixAndAll() throws Exception {
        start(null);
        // The usage line follows even a successful heal, so the executor returns false here too.
        assertEquals(asList("§7Your lives have been filled", "sound LEVEL_UP 4.0 4.0", "/heal [player|all]"),
                type(steve, "/heal"));
        assertEquals(20, steve.getHealth());
        assertEquals(5, steve.getFoodLevel());

        // Al matches Alex by prefix in Bukkit.getPlayer, yet the reply repeats the typed text
        // rather than the player's name.
        assertEquals(asList("§7You healed §e§lAl", "/heal [player|all]"), type(steve, "/heal Al"));
        // The target gets the message and the LEVEL_UP sound; the sender hears nothing.
        assertEquals(asList("§7Your lives have been filled", "sound LEVEL_UP 4.0 4.0"), alex.received);
        assertEquals(20, alex.getHealth());

        steve.setHealth(5);
        alex.setHealth(5);
        // "all" covers every online player, including Steve himself.
        assertEquals("§7You healed §e§lall players", type(steve, "/heal all").get(0));
        assertEquals(20, steve.getHealth());
        assertEquals(20, alex.getHealth());
        assertEquals(5, alex.getFoodLevel());
    }

    @Test
    void healFeedTrueFillsHungerToo() throws Exception {
        start("HealFeed: true\n");
        assertEquals("§7You have been healed", type(steve, "/heal").get(0));
        assertEquals(20, steve.getFoodLevel());

        type(steve, "/heal Alex");
        assertEquals("§7You have been healed", alex.received.get(0));
        assertEquals(20, alex.getHealth());
        assertEquals(20, alex.getFoodLevel());

        steve.setFoodLevel(5);
        alex.setFoodLevel(5);
        type(steve, "/heal all");
        assertEquals(20, steve.getFoodLevel());
        assertEquals(20, alex.getFoodLevel());
    }

    @Test
    void playsoundFalsePlaysNoSound() throws Exception {
        start("Playsound: false\n");
        // All six forms are checked for both players, since a sound can go to the sender, the
        // target or everyone.
        for (String line : asList("/heal", "/heal Alex", "/heal all", "/feed", "/feed Alex", "/feed all")) {
            type(steve, line);
            for (Player player : asList(steve, alex))
                assertFalse(player.received.stream().anyMatch(received -> received.startsWith("sound")), line);
        }
    }

    @Test
    void feedFillsTheHungerOfYourselfAPlayerAndAll() throws Exception {
        start(null);
        assertEquals(asList("§7Your hunger have been filled", "sound LEVEL_UP 4.0 4.0", "/feed [player|all]"),
                type(steve, "/feed"));
        assertEquals(20, steve.getFoodLevel());
        assertEquals(5, steve.getHealth());

        assertEquals(asList("§7You filled the hunger of §e§lAlex", "/feed [player|all]"), type(steve, "/feed Alex"));
        assertEquals(asList("§7Your hunger have been filled", "sound LEVEL_UP 4.0 4.0"), alex.received);
        assertEquals(20, alex.getFoodLevel());

        steve.setFoodLevel(5);
        alex.setFoodLevel(5);
        assertEquals("§7You filled the hunger of §e§lall players", type(steve, "/feed all").get(0));
        assertEquals(20, steve.getFoodLevel());
        assertEquals(20, alex.getFoodLevel());
    }

    @Test
    void feedBurpTruePlaysBurp() throws Exception {
        start("FeedBurp: true\n");
        assertEquals("sound BURP 4.0 4.0", type(steve, "/feed").get(1));
        type(steve, "/feed all");
        assertEquals("sound BURP 4.0 4.0", alex.received.get(1));
    }

    @Test
    void healthShowsLivesAndHalfTheFoodLevel() throws Exception {
        start(null);
        // Health 17 gives 8.5 lives, half of 17. Food 19 gives saturation 9, so halving rounds
        // down; Alex's 5 gives 2.
        steve.setHealth(17);
        steve.setFoodLevel(19);
        assertEquals(asList("", "§7Lives: §e§l8.5§c❤", "§7Saturation: §e§l9", "", "/health [player]"),
                type(steve, "/health"));
        assertEquals(asList("§e§lAlex §r§7Health", "", "§7Lives: §e§l2.5§c❤", "§7Saturation: §e§l2", "", "/health [player]"),
                type(steve, "/health Alex"));
    }

    @Test
    void simplehealShowsTheHelpPageAndTheCreator() throws Exception {
        start(null);
        List<String> help = type(steve, "/simpleheal");
        assertEquals(12, help.size());
        assertEquals("§8<-------§7[§e§lSimpleHeal§r§7]§8------->", help.get(0));
        assertTrue(help.contains("§3/feed all - Fill the hunger of all players"));

        // The creator line is the second message sent.
        assertEquals("§bPlugin by plugin_author", type(steve, "/simpleheal creator").get(1));
        // Any argument other than creator gets only the usage.
        assertEquals(asList("/simpleheal [creator]"), type(steve, "/simpleheal other"));
    }

    @Test
    void aPlayerWhoIsNotOnlineAndMoreThanOneNameAreRefused() throws Exception {
        start(null);
        for (String command : asList("heal", "feed", "health")) {
            assertEquals("§e§lBob§r§c is not online!", type(steve, "/" + command + " Bob").get(0));
            assertEquals("§cPlease specify only one player!", type(steve, "/" + command + " Alex Steve").get(0));
        }
        // No refusal changed Alex.
        assertEquals(5, alex.getHealth());
        assertEquals(5, alex.getFoodLevel());
    }
}
