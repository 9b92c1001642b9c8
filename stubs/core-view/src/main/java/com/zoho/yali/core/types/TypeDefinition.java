// Stand-in for the web UI framework: the built-in data types of a column and their operators.
package com.zoho.yali.core.types;

import java.util.List;

public class TypeDefinition<T> {
    public static final TypeDefinition<String> STRING = new TypeDefinition<>("string",
            new TypeOperator("EQUALS", 1), new TypeOperator("NOT_EQUALS", 1), new TypeOperator("CONTAINS", 1),
            new TypeOperator("STARTS_WITH", 1), new TypeOperator("IS_EMPTY", 0));
    public static final TypeDefinition<Number> NUMBER = new TypeDefinition<>("number",
            new TypeOperator("EQUALS", 1), new TypeOperator("LESS_THAN", 1), new TypeOperator("GREATER_THAN", 1),
            new TypeOperator("BETWEEN", 2));
    public static final TypeDefinition<Boolean> BOOLEAN = new TypeDefinition<>("boolean",
            new TypeOperator("IS_TRUE", 0), new TypeOperator("IS_FALSE", 0));

    private final String name;
    private final ConditionalOperators typeOperators;

    private TypeDefinition(String name, TypeOperator... operators) {
        this.name = name;
        this.typeOperators = new ConditionalOperators(List.of(operators));
    }

    /** The built-in type of that name. */
    public static TypeDefinition<?> forName(String name) {
        return List.of(STRING, NUMBER, BOOLEAN).stream().filter(type -> type.name.equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown data type " + name));
    }

    public String name() {
        return name;
    }

    public ConditionalOperators typeOperators() {
        return typeOperators;
    }

    public static class ConditionalOperators {
        private final List<TypeOperator> operators;

        public ConditionalOperators(List<TypeOperator> operators) {
            this.operators = operators;
        }

        public List<TypeOperator> operators() {
            return operators;
        }
    }
}
