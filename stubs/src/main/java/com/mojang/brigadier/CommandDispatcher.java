// Stand-in of brigadier (Mojang's command library), written from the project's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final char SEPARATOR = ' ';
    private final RootCommandNode<S> root;

    public CommandDispatcher() {
        this(new RootCommandNode<>());
    }

    public CommandDispatcher(RootCommandNode<S> root) {
        this.root = root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        if (!reader.canRead()) {
            throw BuiltInExceptions.DISPATCHER_UNKNOWN_COMMAND.createWithContext(reader);
        }
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> last = walk(root, reader, source, arguments);
        return last.getCommand().run(new CommandContext<>(source, arguments));
    }

    // Reader is positioned at unread input; returns the command node reached at the end of input.
    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source,
                                Map<String, Object> arguments) throws CommandSyntaxException {
        List<CommandNode<S>> candidates = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof LiteralCommandNode && child.canUse(source)) {
                candidates.add(child);
            }
        }
        // Literal children are placed ahead of argument children, and an argument child is still
        // tried when a matching literal fails deeper in; brigadier tries only the literal matching
        // the next word, and argument children only when no literal matches.
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof LiteralCommandNode) && child.canUse(source)) {
                candidates.add(child);
            }
        }
        CommandSyntaxException best = null;
        for (CommandNode<S> child : candidates) {
            StringReader copy = new StringReader(reader);
            Map<String, Object> branch = new LinkedHashMap<>(arguments);
            try {
                if (child instanceof LiteralCommandNode) {
                    if (!matchLiteral(((LiteralCommandNode<S>) child).getLiteral(), copy)) {
                        continue;
                    }
                } else if (child instanceof ArgumentCommandNode) {
                    Object result = parseArgument((ArgumentCommandNode<S, ?>) child, copy);
                    if (copy.canRead() && copy.peek() != SEPARATOR) {
                        throw BuiltInExceptions.DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR.createWithContext(copy);
                    }
                    branch.put(child.getName(), result);
                } else {
                    continue;
                }
                CommandNode<S> last;
                if (!copy.canRead()) {
                    if (child.getCommand() == null) {
                        throw BuiltInExceptions.DISPATCHER_UNKNOWN_COMMAND.createWithContext(copy);
                    }
                    last = child;
                } else {
                    copy.skip();
                    if (!copy.canRead()) {
                        throw BuiltInExceptions.DISPATCHER_UNKNOWN_ARGUMENT.createWithContext(copy);
                    }
                    last = walk(child, copy, source, branch);
                }
                arguments.clear();
                arguments.putAll(branch);
                reader.setCursor(copy.getCursor());
                // The first branch that reaches a command is taken at once, while brigadier parses
                // every relevant child and keeps the best result.
                return last;
            } catch (CommandSyntaxException e) {
                if (best == null || e.getCursor() > best.getCursor()) {
                    best = e;
                }
            }
        }
        if (best != null) {
            throw best;
        }
        if (node == root) {
            throw BuiltInExceptions.DISPATCHER_UNKNOWN_COMMAND.createWithContext(reader);
        }
        throw BuiltInExceptions.DISPATCHER_UNKNOWN_ARGUMENT.createWithContext(reader);
    }

    private static boolean matchLiteral(String literal, StringReader reader) {
        String input = reader.getString();
        int start = reader.getCursor();
        int end = start + literal.length();
        if (!input.startsWith(literal, start) || end < input.length() && input.charAt(end) != SEPARATOR) {
            return false;
        }
        reader.setCursor(end);
        return true;
    }

    private static Object parseArgument(ArgumentCommandNode<?, ?> node, StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        try {
            return node.getType().parse(reader);
        } catch (RuntimeException e) {
            reader.setCursor(start);
            throw BuiltInExceptions.DISPATCHER_PARSE_EXCEPTION.createWithContext(reader, e.getMessage());
        }
    }
}
