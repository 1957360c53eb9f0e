// Host stand-in (Brigadier): walks the command tree word by word and runs the last node's command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");
    /**
     * Registering adds a branch and returns nothing, unlike Brigadier, whose register returns the
     * built LiteralCommandNode.
     */
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.trim().split(" +")) { node = step(node.getChildren(), word, source, arguments); }
        if (node.getCommand() == null) throw unknown();
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private ArgumentBuilder<S, ?> step(List<ArgumentBuilder<S, ?>> children, String word, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        CommandSyntaxException error = null;
        for (ArgumentBuilder<S, ?> child : children) {
            if (!child.getRequirement().test(source)) continue;
            try {
                // The first child that accepts the word wins and is never backtracked, unlike
                // Brigadier, which tries every matching branch and keeps the best parse.
                if (child.parse(word, arguments)) return child;
            } catch (CommandSyntaxException e) { error = e; }
        }
        throw error != null ? error : unknown();
    }

    private static CommandSyntaxException unknown() {
        return new CommandSyntaxException("Unknown or incomplete command, see below for error");
    }
}
